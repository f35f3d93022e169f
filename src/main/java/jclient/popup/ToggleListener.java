/*
 * Action listener that calls BaseNewsWireTablePanel.accessToggle on its panel each time the action
 * fires.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {
    final BaseNewsWireTablePanel panel;

    ToggleListener(BaseNewsWireTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BaseNewsWireTablePanel.accessToggle(panel);
    }
}
