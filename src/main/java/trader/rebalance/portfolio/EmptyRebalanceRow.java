/*
 * Placeholder RebalanceRow with no position behind it. Almost every method is a no-op or returns a
 * fixed neutral value: zero, an empty string, null, false, rank 4, or Double.MAX_VALUE, which
 * BaseCurrencyRow.effectiveValue treats as a value still to compute. Only pctOfTotal and
 * marketValue read live data, both from the session's account cash balance.
 */
package trader.rebalance.portfolio;

import jclient.BaseRow;
import jclient.ErrorCodes;
import jclient.OrderCreator;

import jtable.row.SessionContext;

import feature.indicator.quotedetail.QuoteDetail;

public class EmptyRebalanceRow extends BaseRow implements RebalanceRow {
    public EmptyRebalanceRow(SessionContext context) {
        super(context);
    }

    public void update() {
    }

    public String getName() {
        return "";
    }

    public boolean isLocked() {
        return false;
    }

    public void addOrder(OrderCreator ordercreator) {
    }

    public double getTarget() {
        return 0.0D;
    }

    public QuoteDetail getQuoteDetail() {
        return null;
    }

    public double getMinValue() {
        return Double.MAX_VALUE;
    }

    public double getCurrentPct() {
        return 0.0D;
    }

    public double pctOfTotal() {
        double cashBalance = getSession().getAccountData().getCashBalance();
        double netLiquidation = getSession().getAccountData().getNetLiquidation();

        // Example: cash 2,500 and net liquidation 10,000 give 2500 * 100 / 10000 = 25.0. If either
        // figure is Double.MAX_VALUE, or net liquidation is 0, the result is Double.MAX_VALUE, so
        // no division by zero happens.
        if (cashBalance != Double.MAX_VALUE && netLiquidation != Double.MAX_VALUE && netLiquidation != 0.0D) {
            return cashBalance * 100F / netLiquidation;
        } else {
            return Double.MAX_VALUE;
        }
    }

    public double marketValue() {
        return getSession().getAccountData().getCashBalance();
    }

    public boolean isFixed() {
        return false;
    }

    public boolean matches(RebalanceRow rebalancerow) {
        return false;
    }

    public double getValue() {
        return Double.MAX_VALUE;
    }

    public double getMaxValue() {
        return Double.MAX_VALUE;
    }

    public void setTarget(double percent, boolean save) {
    }

    public void initTarget(double percent) {
    }

    public void onSaveRebalancePct() {
    }

    public void recalc() {
    }

    public void reset() {
    }

    public void clearTarget() {
    }

    public boolean hasChanged() {
        return false;
    }

    public ErrorCodes getErrorCode() {
        return ErrorCodes.EMPTY;
    }

    public boolean isCash() {
        return false;
    }

    /**
     * Rank 4 places this row after TotalBaseRow (rank 2) and before SummaryRow (rank 5), because
     * RowOrderComparator compares ranks first.
     */
    public int getSortRank() {
        return 4;
    }

    public String getSortKey() {
        return "";
    }

    public double getScale(boolean flag) {
        return 1.0D;
    }

    public double getMaxPct() {
        return Double.MAX_VALUE;
    }

    public void setAllocation(double d) {
    }
}
