/*
 * Position row for the account's base currency, built with an empty error-code entry. Its target
 * can be set by code but not from the UI, and it reports itself as a currency row and never as
 * cash.
 */
package trader.rebalance.portfolio;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

public class BaseCurrencyRow extends PositionRow {
    public BaseCurrencyRow(RebalanceTable table, double target) {
        super(table, ClientApplication.instance().getAccountData().getBaseCurrency(), ErrorCodes.EMPTY, target);
    }

    /**
     * Double.MAX_VALUE from getValue means no stored value, as EmptyRebalanceRow always returns,
     * so the value is computed with computeValue instead.
     */
    public static double effectiveValue(RebalanceRow row) {
        double value = row.getValue();
        if (value == Double.MAX_VALUE) value = computeValue(row);
        return value;
    }

    @Override
    public void setTarget(double percent, boolean fromUi) {
        // A target that comes from the UI is not applied; the call only logs a warning.
        if (!fromUi)
            super.setTarget(percent, fromUi);
        else
            Logger.warning("user is not allowed to enter target % for base currency; v = " + percent);
    }

    @Override
    boolean isCurrencyRow() {
        return true;
    }

    @Override
    public boolean isCash() {
        return false;
    }
}
