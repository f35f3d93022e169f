/*
 * Selects the toggle when it is clicked while unselected and forwards the event; a click on a
 * toggle that is already selected is ignored, so this listener never clears it.
 */
package veldaren.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SidecarToggleListener implements ActionListener
{
    final SidecarToggle toggle;

    SidecarToggleListener(SidecarToggle toggle)
    {
        this.toggle = toggle;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (SidecarToggle.isSelected(this.toggle))
        {
            return;
        }
        SidecarToggle.setSelected(this.toggle, !SidecarToggle.isSelected(this.toggle));
        SidecarToggle.fireActionPerformed(this.toggle, e);
    }
}
