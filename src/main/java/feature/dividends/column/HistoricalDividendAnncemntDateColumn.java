package feature.dividends.column;

import feature.company.fundamentals.ui.DividendItem;

import optionmodel.Expiry;

/**
 * The dividend's announced.
 */
public class HistoricalDividendAnncemntDateColumn extends HistoricalDividendBaseDateColumn {

    public HistoricalDividendAnncemntDateColumn() {
        super("Announced");
    }

    Expiry baseDate(DividendItem item) {
        return item.announcementDate();
    }
}
