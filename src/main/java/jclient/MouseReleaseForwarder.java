/*
 * Mouse adapter that forwards only release events to its owner; every other mouse event is
 * ignored.
 */
package jclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseReleaseForwarder extends MouseAdapter {

    final MouseTarget owner;

    MouseReleaseForwarder(MouseTarget owner) {
        this.owner = owner;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        owner.onMouseReleased(e);
    }
}
