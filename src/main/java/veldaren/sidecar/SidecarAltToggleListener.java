/*
 * Flips the toggle's selected state on every action, then passes the same event on to the toggle's
 * own listeners through SidecarToggle's static helpers.
 */
package veldaren.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SidecarAltToggleListener implements ActionListener
{
    final SidecarToggle toggle;

    SidecarAltToggleListener(SidecarToggle toggle)
    {
        this.toggle = toggle;
    }

    public void actionPerformed(ActionEvent e)
    {
        SidecarToggle.setSelected(this.toggle, !SidecarToggle.isSelected(this.toggle));
        SidecarToggle.fireActionPerformed(this.toggle, e);
    }
}
