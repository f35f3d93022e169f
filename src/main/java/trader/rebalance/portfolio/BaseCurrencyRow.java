package trader.rebalance.portfolio;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

public class BaseCurrencyRow extends PositionRow {
    public BaseCurrencyRow(RebalanceTable table, double d) {
        super(table, ClientApplication.instance().getAccountData().getBaseCurrency(), ErrorCodes.EMPTY, d);
    }

    public static double effectiveValue(RebalanceRow row) {
        double d = row.getValue();
        // Double.MAX_VALUE marks a value not yet known, so it is computed on demand instead.
        if (d == Double.MAX_VALUE) d = computeValue(row);
        return d;
    }

    @Override
    public void setTarget(double d, boolean fromUi) {
        // A target that comes from the UI is not applied; the call only logs a warning.
        if (!fromUi)
            super.setTarget(d, fromUi);
        else
            Logger.warning("user is not allowed to enter target % for base currency; v = " + d);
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
