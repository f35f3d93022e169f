/*
 * Hotkey action that sends a POPUP_TEXT test bulletin built from its label through
 * PrivateHotkeyGroup, numbering each send from a counter kept per action instance.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jfix.FixNewsType;

class SimulationMgr$66 extends PrivateHotkeyAction {
    /**
     * Incremented before each send, so the first bulletin gets id 1 and the second gets id 2.
     */
    private int m_id = 0;
    final PrivateHotkeyGroup this$0;

    SimulationMgr$66(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        this.m_id++;
        PrivateHotkeyGroup.sendTestBulletinAccess(clientApp, getLabel(), FixNewsType.POPUP_TEXT, this.m_id);
    }
}
