/*
 * Forwards every Swing action event to the owning ActionPanel's performAction, ignoring what the
 * event carries.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener {

    ActionDelegate(ActionPanel internalFrame) {
        this.owner = internalFrame;
    }

    public void actionPerformed(ActionEvent actionevent) {
        owner.performAction();
    }

    final ActionPanel owner;

}
