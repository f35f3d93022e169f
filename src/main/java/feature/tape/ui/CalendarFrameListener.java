package feature.tape.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/**
 * The window under the calendar moved or changed size: the calendar closes.
 */
class CalendarFrameListener extends ComponentAdapter {
    final DateTimeField owner;
    final JFrame frame;

    CalendarFrameListener(DateTimeField owner, JFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        close();
    }

    @Override
    public void componentResized(ComponentEvent e) {
        close();
    }

    void close() {
        frame.removeComponentListener(this);
        DateTimeField.cancelCalendar(owner);
    }
}
