package feature.group;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener of a group window that notifies the group events when the window
 * is opened, closed, iconified or deiconified.
 */
class GroupWindowListener extends WindowAdapter {

    final WindowGroupManager owner;

    final GroupWindow window;

    GroupWindowListener(final WindowGroupManager owner,
            final GroupWindow window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void windowClosed(final WindowEvent e) {
        // Sends the event before the listener is removed, so the close is still reported.
        notifyGroupEvents(e);

        // a closed window is not listened anymore
        window.removeWindowListener(this);
    }

    @Override
    public void windowOpened(final WindowEvent e) {
        notifyGroupEvents(e);
    }

    @Override
    public void windowIconified(final WindowEvent e) {
        notifyGroupEvents(e);
    }

    @Override
    public void windowDeiconified(final WindowEvent e) {
        notifyGroupEvents(e);
    }

    private void notifyGroupEvents(final WindowEvent e) {
        // Every window event goes to the manager's shared group-event dispatcher, whatever the
        // event type.
        WindowGroupManager.getGroupEvents(owner).onWindowGroupEvent();
    }
}
