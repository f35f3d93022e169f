/*
 * On an active-state change, marks the host as updating, makes it the only window in the registry,
 * then passes the new state on.
 */
package feature.desktop;

import veldaren.plaf.WindowRegistry;

class DesktopStateListener implements ActiveChangeListener {

    final DesktopHost frame;

    DesktopStateListener(DesktopHost frame) {
        this.frame = frame;
    }

    public void onActiveChanged(boolean active) {
        DesktopHost.setUpdating(frame, true);
        WindowRegistry.getInstance().clear();
        WindowRegistry.getInstance().add(frame);
        DesktopHost.setActiveState(frame, active);
    }

}
