/*
 * Tells the host whenever its children change and keeps the host's child listener attached to each
 * component while it sits in the container.
 */
package feature.desktop;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class DesktopContainerListener implements ContainerListener {

    final DesktopHost frame;

    DesktopContainerListener(DesktopHost frame) {
        this.frame = frame;
    }

    public void componentRemoved(ContainerEvent event) {
        frame.onChildrenChanged();
        // Detaching mirrors the attach in componentAdded, so removed children stop reporting to
        // the host.
        event.getChild().removeComponentListener(DesktopHost.childListenerOf(frame));
    }

    public void componentAdded(ContainerEvent event) {
        frame.onChildrenChanged();
        event.getChild().addComponentListener(DesktopHost.childListenerOf(frame));
    }

}
