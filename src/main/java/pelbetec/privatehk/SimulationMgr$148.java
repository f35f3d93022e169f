/*
 * Hotkey action that only reports: it prints the post URL that NewsFeedConfig.getPostUrl currently
 * returns and ignores the label, the client argument and the component.
 */
package pelbetec.privatehk;

import java.awt.Component;

import feature.rss.reuters.NewsFeedConfig;

import jclient.ClientApplication;

import pelbetec.HotkeyException;

class SimulationMgr$148 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$148(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) throws HotkeyException {
        getTarget().print("New News Post URL: " + NewsFeedConfig.getPostUrl());
    }
    
}
