/*
 * Hotkey action that turns the selected contract's SLB position into one text message and sends it
 * on the client's FIX channel. The position id, negated quantity and rate come first, followed by
 * the symbol, negated quantity and rate of each entry in order.
 */
package pelbetec.privatehk;

import feature.slb.SlbEntry;

import investment.analysis.Position2;

import java.awt.Component;

import jclient.ClientApplication;

import jfix.TextMessage;

class SimulationMgr$96 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$96(SimulationMgr this$0, String hotkey) {
        super(hotkey);
        this.this$0 = this$0;
    }

    @Override
    public void execute(ClientApplication client, Component invoker) {

        if (PrivateHotkeyAction.guard == 0) {
            // With guard 0, a client without permission sends nothing.
            if (!client.getPermissions().isAllowed()) return;
        }

        // Requires a selected contract that has SLB data with a position.
        Position2 p2 = client.getSelection().getContract().getSlbData().getPosition();
        String message = "" + p2.getId() + "" + -p2.getQuantity() + "" + p2.getRate() + "";

        for (Object item : p2.getEntries()) {
            SlbEntry posData = (SlbEntry) item;
            message += "" + posData.getSymbol() + "" + -posData.getQuantity() + "" + posData.getRate() + "";
        }

        client.getFixChannel().send(new TextMessage(message));
    }
}
