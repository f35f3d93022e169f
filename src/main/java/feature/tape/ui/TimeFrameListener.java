package feature.tape.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/**
 * The window under the time list moved or changed size: the list closes.
 */
class TimeFrameListener extends ComponentAdapter {
    final DateTimeField owner;
    final JFrame frame;

    TimeFrameListener(DateTimeField owner, JFrame frame) {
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
        DateTimeField.cancelTimeSelect(owner);
    }
}
