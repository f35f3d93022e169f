package feature.tape.ui;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.Timer;

import feature.ui.popup.PopupWindow;

/**
 * The message of a date or time the field could not read, shown by its button for a while.
 */
class ErrorPopup extends PopupWindow {
    final DateTimeField owner;

    ErrorPopup(DateTimeField owner, JFrame frame, Component anchor, JComponent content, Point offset, boolean autoHide, int seconds,
            int margin, boolean closeOnClick) {
        super(frame, anchor, content, offset, autoHide, seconds, margin, closeOnClick);
        this.owner = owner;
    }

    /** Shows the message after delay ms and hides it duration ms later. */
    void show(int delay, int duration) {
        Timer open = new Timer(delay, e -> {
            show();
            Timer close = new Timer(duration, e2 -> hide());
            close.setRepeats(false);
            close.start();
        });
        open.setRepeats(false);
        open.start();
    }
}
