package feature.tape.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The time list lost the focus: it closes.
 */
class TimeWindowFocusListener extends WindowAdapter {
    final DateTimeField owner;
    final JFrame frame;
    final TimeFrameListener frameListener;

    TimeWindowFocusListener(DateTimeField owner, JFrame frame, TimeFrameListener frameListener) {
        this.owner = owner;
        this.frame = frame;
        this.frameListener = frameListener;
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
        frame.removeComponentListener(frameListener);
        DateTimeField.cancelTimeSelect(owner);
    }
}
