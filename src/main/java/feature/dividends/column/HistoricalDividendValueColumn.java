package feature.dividends.column;

import java.util.Comparator;

import feature.company.fundamentals.ui.DividendItem;

import jutils.Logger;

/**
 * The dividend's amount; rows sort by type, then amount.
 */
public class HistoricalDividendValueColumn extends AbstractDividendsColumn {

    public HistoricalDividendValueColumn() {
        super("Amount");
    }

    String text(DividendItem item) {
        return Logger.formatNumber(item.amount());
    }

    public Comparator getComparator() {
        return new ColumnValueComparator();
    }
}
