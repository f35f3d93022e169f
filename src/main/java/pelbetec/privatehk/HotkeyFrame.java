package pelbetec.privatehk;

import javax.swing.JFrame;

/** A frame of the private hotkeys that knows whether the user has closed it. */
class HotkeyFrame extends JFrame {
    private boolean closed;

    HotkeyFrame(final String title) {
        super(title);
        addWindowListener(new WindowCloseListener(this));
    }

    static void setClosed(final HotkeyFrame frame, final boolean closed) {
        frame.closed = closed;
    }

    boolean isClosed() {
        return closed;
    }
}
