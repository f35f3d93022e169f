package jclient.record;

import jclient.TopView;

/**
 * Works out one record's unrealized P&L from the account's holding (position and average cost)
 * and the last price of the quote the view shows. Values stay Double.MAX_VALUE (unset) without a
 * price or a position; this account holds nothing away, so the away values stay unset.
 */
class PnLCalculation {
    private static final double UNSET = Double.MAX_VALUE;

    private final talrenex.calc.CalcContext calc;
    private double ibPnl = UNSET;
    private double ibPnlPercent = UNSET;
    private double ibValue = UNSET;

    PnLCalculation(talrenex.calc.CalcContext calc) {
        this.calc = calc;
    }

    void calculate(UnrealizedPnLRecord record, TopView netView) {
        final ExecutionValues values = UnrealizedPnLRecord.executionValuesOf(record);
        final Quote quote = UnrealizedPnLRecord.getQuote(UnrealizedPnLRecord.clientOf(record), netView);
        final double price = quote.getLastPrice();
        if (price == UNSET || price == 0 || values.position == 0) {
            ibPnl = ibPnlPercent = ibValue = UNSET;
            return;
        }
        ibPnl = (price - values.averageCost) * values.position;
        ibValue = price * values.position;
        ibPnlPercent = values.cost == 0 ? UNSET : ibPnl / Math.abs(values.cost) * 100.0;
        if (!talrenex.calc.CalcContext.isAssigned(calc)) {
            calc.assign(ibPnl);
        }
    }

    double getIbPnl() {
        return ibPnl;
    }

    double getIbPnlPercent() {
        return ibPnlPercent;
    }

    double getIbValue() {
        return ibValue;
    }

    double getAwayPnl() {
        return UNSET;
    }

    double getAwayPnlPercent() {
        return UNSET;
    }

    double getAwayValue() {
        return UNSET;
    }

    double getResult() {
        return ibPnl;
    }
}
