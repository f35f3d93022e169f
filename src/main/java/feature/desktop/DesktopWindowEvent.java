package feature.desktop;

import java.awt.Window;
import java.awt.event.WindowEvent;

/**
 * A window event of a window inside the desktop, passed on by the desktop's host window: it
 * carries the inner window's own event.
 */
public class DesktopWindowEvent extends WindowEvent {
    public static final int DESKTOP_WINDOW_EVENT = 209;

    private final WindowEvent wrapped;

    public DesktopWindowEvent(Window source, WindowEvent wrapped) {
        super(source, DESKTOP_WINDOW_EVENT);
        this.wrapped = wrapped;
    }

    public int getWrappedId() {
        return wrapped.getID();
    }

    public WindowEvent getWrappedEvent() {
        return wrapped;
    }
}
