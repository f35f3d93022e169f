package jcolumn.sort;

import obtator.trader.common.SortSupport;

import trader.common.data.table.DataTable;

/**
 * Makes the header sorting of a table.
 */
public class SortSupportFactory {

    private SortSupportFactory() {
    }

    public static SortSupport create(DataTable table) {
        return new SortSupport(table);
    }
}
