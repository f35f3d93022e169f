package pelbetec.privatehk;

import java.awt.Component;

import torlerel.TorleRelType;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

/**
 * Subscribes the monitored generic tick of the selected contract; at its next update the value is
 * logged (at once when it came, else 1.5 seconds later) and the subscription removed.
 */
class SimulationMgr$142 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$142(final SimulationMgr owner, final String name) {
        super(name);
        this.this$0 = owner;
    }

    @Override
    public void perform(final ClientApplication app, final Component c) {
        final ErrorCodes contract = ContractSelector.getSelectedContract(c);
        if (contract == null) {
            getTarget().append("Please select a contract");
            return;
        }
        final ListenerStub listener = new ListenerStub(this);
        contract.getTickFeed().subscribe(TorleRelType.MONITORED, listener);
        contract.getMarketData().addListener(new TickDataListener(this, contract, listener), 0);
        getTarget().append("Monitored generic tick of " + contract.getSymbol() + " subscribed; its value goes to the log");
    }
}
