package feature.dividends.column;

import feature.company.fundamentals.ui.DividendItem;

import java.util.Comparator;

import optionmodel.Expiry;

/**
 * A column of one of a dividend's dates (its base date); its rows sort by that date.
 */
public abstract class HistoricalDividendBaseDateColumn extends AbstractDividendsColumn {

    HistoricalDividendBaseDateColumn(String header) {
        super(header);
    }

    /** The date this column shows for the item, or null when it has none. */
    abstract Expiry baseDate(DividendItem item);

    String text(DividendItem item) {
        Expiry date = baseDate(item);
        return date == null ? "" : date.getDisplayText();
    }

    public Comparator getComparator() {
        return new BaseDateComparator(this);
    }
}
