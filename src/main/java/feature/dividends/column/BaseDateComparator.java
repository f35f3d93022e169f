/*
 * Orders dividend items by the base date that the owning column derives for each item. A missing
 * date, or an operand that is not a DividendItem, sorts before any present date.
 */
package feature.dividends.column;

import feature.company.fundamentals.ui.DividendItem;

import java.util.Comparator;

import optionmodel.Expiry;

class BaseDateComparator implements Comparator {
    final HistoricalDividendBaseDateColumn column;

    BaseDateComparator(HistoricalDividendBaseDateColumn column) {
        this.column = column;
    }

    /**
     * Compare the dates of 2 dividend items.
     */
    public final int compare(final Object lhd, final Object rhd) {
        final boolean skipChecks = AbstractDividendsColumn.skipChecks;
        Expiry date1 = lhd instanceof DividendItem ? this.column.baseDate((DividendItem)lhd) : null;
        Expiry date2 = rhd instanceof DividendItem ? this.column.baseDate((DividendItem)rhd) : null;

        if (!skipChecks && (date1 == null || date2 == null)) {
            if (!skipChecks) {
                // With checks on, a null date ranks lowest: both null gives 0, only the left null
                // gives -1 and only the right null gives 1.
                return date1 == null ? date2 == null ? 0 : -1 : 1;
            }
        }

        // Reached with two non-null dates unless skipChecks is set.
        return date1.date().compareTo(date2.date());
    }
}
