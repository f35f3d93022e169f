/*
 * Hotkey action that calls simulate on MessageFactory.DEFAULT and ignores both the client
 * application and the focused component. Any ActionException from that call propagates to the
 * caller.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.ActionException;

import feature.messages.MessageFactory;

class SimulationMgr$61 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$61(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApplication, Component currComp) throws ActionException {
        MessageFactory.DEFAULT.simulate();
    }
}
