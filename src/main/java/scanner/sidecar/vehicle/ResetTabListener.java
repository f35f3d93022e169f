/*
 * Returns the filter group of the owning panel to its first tab, index 0, when the action fires.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetTabListener implements ActionListener {
    final IndustrySelector dialog;
    final IndustryFilterPanel owner;

    ResetTabListener(IndustryFilterPanel owner, IndustrySelector dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        IndustryFilterPanel.filterGroupOf(this.owner).getTabs().setSelectedIndex(0);
    }
}
