package feature.dividends.column;

import feature.company.fundamentals.ui.DividendItem;

import optionmodel.Expiry;

/**
 * The dividend's ex date.
 */
public class HistoricalDividendExDateColumn extends HistoricalDividendBaseDateColumn {

    public HistoricalDividendExDateColumn() {
        super("Ex Date");
    }

    Expiry baseDate(DividendItem item) {
        return item.exDate();
    }
}
