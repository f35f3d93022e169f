/*
 * Forwards both mouse press and mouse release to the PopupTrigger, so the trigger can examine
 * either event as a possible popup trigger.
 */
package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupTriggerAdapter extends MouseAdapter {
    final PopupTrigger trigger;

    PopupTriggerAdapter(PopupTrigger trigger) {
        super();
        this.trigger = trigger;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        trigger.handleMouse(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        trigger.handleMouse(e);
    }
}
