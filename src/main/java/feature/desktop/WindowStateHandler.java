/*
 * Forwards each window state change, with the host it was built for, to DesktopHost.onWindowState.
 */
package feature.desktop;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class WindowStateHandler implements WindowStateListener {

    final DesktopHost frame;

    WindowStateHandler(DesktopHost frame) {
        this.frame = frame;
    }

    public void windowStateChanged(WindowEvent windowevent) {
        DesktopHost.onWindowState(frame, windowevent);
    }

}
