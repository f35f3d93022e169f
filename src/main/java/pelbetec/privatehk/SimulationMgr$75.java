/*
 * Hotkey action that sets the auction size and price on the selected contract's market data from a
 * label of the form price;size, then fires one update. An empty label only logs the expected
 * format.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.StringTokenizer;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

class SimulationMgr$75 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$75(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        String lbl = getLabel();
        if (Logger.isEmpty(lbl)) {
            getTarget().log("Please enter 'price;size'");
            return;
        }
        // A non-numeric token throws NumberFormatException, which is caught and printed. Nothing
        // is changed in that case, because the setters run only after both tokens parse.
        try {
            StringTokenizer st = new StringTokenizer(lbl, ";");
            // These maxima stand in for a missing token or the word max. For example, 12.5 gives
            // price 12.5 with size Integer.MAX_VALUE, and max;300 keeps the maximal price with
            // size 300.
            double price = Double.MAX_VALUE;
            int size = Integer.MAX_VALUE;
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
                    size = Integer.parseInt(value);
            }
            ErrorCodes c = clientApp.getSelection().getContract();
            // When ErrorCodes.isInvalid reports the selection, the action returns without logging.
            if (ErrorCodes.isInvalid(c))
                return;
            c.getMarketData().getAuction().setSize(size);
            c.getMarketData().getAuction().setPrice(price);
            // The update is fired once, after both values are set, so listeners see size and price
            // together.
            c.getMarketData().fireUpdate();
        } catch (Exception e) {
            Logger.printException(e);
        }
    }
}
