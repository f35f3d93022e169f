/*
 * When the action fires, resets the table settings entry for the owner's column key in the
 * application-wide settings. The key is read anew at each event.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.ClientApplication;

class ResetColumnListener implements ActionListener {
    final ColumnOwner owner;

    ResetColumnListener(ColumnOwner owner) {
        this.owner = owner;
    }

    @Override public void actionPerformed(ActionEvent e) {
        ClientApplication.getInstance().getSettings().getTableSettings().resetColumn(ColumnOwner.accessColumnKey(owner));
    }
}
