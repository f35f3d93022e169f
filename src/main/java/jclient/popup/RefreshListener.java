/*
 * Action listener that runs the panel's refresh through LayoutConfigPanel.accessRefresh each time
 * the action fires.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
    final LayoutConfigPanel panel;

    RefreshListener(LayoutConfigPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LayoutConfigPanel.accessRefresh(panel);
    }
}
