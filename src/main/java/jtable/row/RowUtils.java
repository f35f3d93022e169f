package jtable.row;

import java.util.ArrayList;
import java.util.List;

import jclient.PortfolioRow;

/**
 * What a row holds in its table.
 */
public class RowUtils {

    private RowUtils() {
    }

    /** The row's children in its table; none for a row outside a tree. */
    public static List getChildren(Object row) {
        if (row instanceof PortfolioRow && ((PortfolioRow) row).getTable() != null) {
            return ((PortfolioRow) row).getTable().getChildren(row);
        }
        return new ArrayList();
    }
}
