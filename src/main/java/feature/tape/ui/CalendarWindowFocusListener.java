package feature.tape.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The calendar lost the focus: it closes.
 */
class CalendarWindowFocusListener extends WindowAdapter {
    final DateTimeField owner;
    final JFrame frame;
    final CalendarFrameListener frameListener;

    CalendarWindowFocusListener(DateTimeField owner, JFrame frame, CalendarFrameListener frameListener) {
        this.owner = owner;
        this.frame = frame;
        this.frameListener = frameListener;
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
        frame.removeComponentListener(frameListener);
        DateTimeField.cancelCalendar(owner);
    }
}
