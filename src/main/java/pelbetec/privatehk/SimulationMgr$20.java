/*
 * Hotkey action that passes the label to the market data client's simulation enable call and
 * prints the string that call returns. It is the counterpart of the disable hotkey.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

class SimulationMgr$20 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$20(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) {
        getTarget().print(getClient().getMarketDataClient().getSimulation().enable(getLabel()));
    }
}
