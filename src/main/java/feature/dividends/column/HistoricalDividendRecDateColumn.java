package feature.dividends.column;

import feature.company.fundamentals.ui.DividendItem;

import optionmodel.Expiry;

/**
 * The dividend's record date.
 */
public class HistoricalDividendRecDateColumn extends HistoricalDividendBaseDateColumn {

    public HistoricalDividendRecDateColumn() {
        super("Record Date");
    }

    Expiry baseDate(DividendItem item) {
        return item.recordDate();
    }
}
