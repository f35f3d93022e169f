package jcolumn.portfolio;

import java.awt.Component;

import jclient.Metric2;
import jclient.OrderRow;
import jclient.PaintContext;
import jclient.PortfolioRow;

import jtable.basic.TableContext;

/**
 * The total value of a portfolio row's account.
 */
public class AccountTotalValueColumn implements Metric2 {

    public static final int ID = 96;

    public int getId() {
        return ID;
    }

    public void paint(PaintContext g, boolean skip, Component parent) {
    }

    public double measure(PaintContext g, TableContext parent, boolean skip) {
        return 0;
    }

    /** Double.MAX_VALUE for a row that is no portfolio row or whose account's value is not known. */
    public double compute(OrderRow row, boolean isTotals) {
        return row instanceof PortfolioRow ? ((PortfolioRow) row).getTotalValue() : Double.MAX_VALUE;
    }

    public boolean isPercent() {
        return false;
    }
}
