/*
 * Hotkey action that sets the closing-only match price and the reference price on the selected
 * contract's market data from a label of the form ClosingOnlyMatchPrice;ReferencePrice, then fires
 * one update. An empty label only logs the expected format.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.StringTokenizer;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

class SimulationMgr$76 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$76(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        String lbl = getLabel();
        if (Logger.isEmpty(lbl)) {
            getTarget().log("Please enter 'ClosingOnlyMatchPrice;ReferencePrice'");
            return;
        }
        try {
            // A non-numeric token throws NumberFormatException, which is caught and printed.
            // Nothing is changed in that case, because the setters run only after both tokens
            // parse.
            StringTokenizer st = new StringTokenizer(lbl, ";");
            // Double.MAX_VALUE is used for a missing token or the word max. For example, 10;max
            // sets the closing-only match price to 10 and keeps the maximal reference price.
            double price = Double.MAX_VALUE;
            double refprice = Double.MAX_VALUE;
            if (st.hasMoreTokens()) {
                String value = st.nextToken();
                boolean useDefault = "max".equals(value);
                if (!useDefault)
                    price = Double.parseDouble(value);
            }
            if (st.hasMoreTokens()) {
                String value = st.nextToken();
                boolean useDefault = "max".equals(value);
                if (!useDefault)
                    refprice = Double.parseDouble(value);
            }
            ErrorCodes c = clientApp.getSelection().getContract();
            // When ErrorCodes.isInvalid reports the selection, the action returns without logging.
            if (ErrorCodes.isInvalid(c))
                return;
            c.getMarketData().setClosingOnlyMatchPrice(price);
            c.getMarketData().setReferencePrice(refprice);
            c.getMarketData().fireUpdate();
        } catch (Exception e) {
            Logger.printException(e);
        }
    }
}
