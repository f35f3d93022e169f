package feature.dividends.column;

import feature.company.fundamentals.ui.DividendItem;

import optionmodel.Expiry;

/**
 * The dividend's pay date.
 */
public class HistoricalDividendPayDateColumn extends HistoricalDividendBaseDateColumn {

    public HistoricalDividendPayDateColumn() {
        super("Pay Date");
    }

    Expiry baseDate(DividendItem item) {
        return item.payDate();
    }
}
