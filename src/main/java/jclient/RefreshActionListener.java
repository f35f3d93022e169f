/*
 * On any action, resets the owner panel's data and then reloads it, in that order.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {

final DataPanel owner;

    RefreshActionListener(DataPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        DataPanel.resetData(owner);
        owner.reload();
    }
}
