/*
 * Reports menu opening and closing to the application's menu tracker: selection counts as opened,
 * while deselection and cancellation both count as closed.
 */
package jclient.action;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jclient.ClientApplication;

class MenuStateListener implements MenuListener {

    final MenuRegistry registry;

    public void menuSelected(MenuEvent e) {
        // The tracker is looked up from the application singleton on every event, not held in a
        // field.
        ClientApplication.getInstance().getInputManager().getMenuTracker().menuOpened();
    }

    public void menuDeselected(MenuEvent e) {
        ClientApplication.getInstance().getInputManager().getMenuTracker().menuClosed();
    }

    public void menuCanceled(MenuEvent e) {
        ClientApplication.getInstance().getInputManager().getMenuTracker().menuClosed();
    }

    MenuStateListener(MenuRegistry registry) {
        this.registry = registry;
    }
}
