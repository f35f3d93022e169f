package feature.dividends.column;

import java.util.Comparator;

import feature.company.fundamentals.ui.DividendItem;

/**
 * The dividend's type; rows sort by type, then amount.
 */
public class HistoricalDividendTypeColumn extends AbstractDividendsColumn {

    public HistoricalDividendTypeColumn() {
        super("Type");
    }

    String text(DividendItem item) {
        return item.type();
    }

    public Comparator getComparator() {
        return new ColumnValueComparator();
    }
}
