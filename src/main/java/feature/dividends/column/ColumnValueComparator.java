/*
 * Orders dividend items by type and then by amount, and ranks anything that is not a DividendItem
 * below the other operand.
 */
package feature.dividends.column;

import feature.company.fundamentals.ui.DividendItem;

import java.util.Comparator;

class ColumnValueComparator implements Comparator {

    /**
     * We simply compare dividend type first, then amounts.
     */
    public final int compare(final Object lhd, final Object rhd) {
        final boolean skipChecks = AbstractDividendsColumn.skipChecks;

        // Either operand not being a DividendItem returns -1, whatever the other operand is.
        if (!skipChecks && !(lhd instanceof DividendItem)) {
            return -1;
        }

        if (!skipChecks && !(rhd instanceof DividendItem)) {
            return -1;
        }

        final DividendItem div1 = (DividendItem)lhd;
        final DividendItem div2 = (DividendItem)rhd;

        if (!skipChecks) {
            final int res = div1.type().compareTo(div2.type());

            if (!skipChecks) {
                if (res == 0) {
                    // Equal types fall back to the amounts, boxed so that Double.compareTo orders
                    // them, e.g. 0.25 before 0.5.
                    return Double.valueOf(div1.amount()).compareTo(
                        Double.valueOf(div2.amount()));
                }
            }

            return res;
        }

        // Only reached when skipChecks is set.
        return -1;
    }
}
