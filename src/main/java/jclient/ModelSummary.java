package jclient;

/**
 * The summary of a model's account: its net liquidation and total cash.
 */
public class ModelSummary extends CashBalanceValues {

    private double netLiquidation = Double.MAX_VALUE;

    public void setNetLiquidation(double value) {
        netLiquidation = value;
    }

    public double getNetLiquidation() {
        return netLiquidation;
    }

    /** The total cash is the cash value and cash balance of the summary. */
    public void setTotalCash(double value) {
        setCashValue(this, value);
        setCashBalance(this, value);
    }
}
