/*
 * Hotkey action that simulates a last-trade tick on the selected contract from a label of the form
 * last;attribs. It stamps the current time, sets the last price and attributes, records the price
 * in the tick history, and fires one update.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.StringTokenizer;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

class SimulationMgr$77 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$77(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        String lbl = getLabel();
        if (Logger.isEmpty(lbl)) {
            getTarget().log("Please enter 'last;attribs'");
            return;
        }
        try {
            StringTokenizer st = new StringTokenizer(lbl, ";");
            // A missing price stays Double.MAX_VALUE and missing attribs stay -1. For example,
            // 101.25;3 sets price 101.25 with attribs 3.
            double price = Double.MAX_VALUE;
            int attribs = -1;
            // Unlike the auction and closing actions, the word max is not accepted here: it fails
            // to parse, and the exception is caught below before anything changes.
            if (st.hasMoreTokens())
                price = Double.parseDouble(st.nextToken());
            if (st.hasMoreTokens())
                attribs = Integer.parseInt(st.nextToken());
            ErrorCodes c = clientApp.getSelection().getContract();
            if (ErrorCodes.isInvalid(c))
                return;
            // The time is stamped before the price is set, and the history records the value read
            // back from getLast after setLast.
            c.getMarketData().setLastTime(System.currentTimeMillis(), true, false);
            c.getMarketData().setLast(price);
            c.getTickHistory().add(c.getMarketData().getLast());
            c.getMarketData().setLastAttribs(attribs);
            c.getMarketData().fireUpdate();
        } catch (Exception e) {
            Logger.printException(e);
        }
    }
}
