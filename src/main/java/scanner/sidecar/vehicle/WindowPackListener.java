/*
 * Listener that re-packs the sidecar window containing a component whenever that component reports
 * an update, so the window resizes to fit its new content. A component not yet placed in a window
 * has no ancestor window and is ignored.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.SwingUtilities;

import veldaren.sidecar.SidecarWindow;

class WindowPackListener implements ComponentListener2
{
    final SidecarVehiclePanel panel;
    final ColumnConfigModel owner;

    WindowPackListener(ColumnConfigModel owner, SidecarVehiclePanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void componentUpdated(Component caller) {
        SidecarWindow currentWindow = (SidecarWindow) SwingUtilities.getWindowAncestor(caller);
        if (currentWindow != null) {
            currentWindow.pack();
        }
    }

}
