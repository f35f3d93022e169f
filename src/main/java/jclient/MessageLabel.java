package jclient;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A one-line message a window shows over its content.
 */
public class MessageLabel extends JLabel {

    public MessageLabel() {
        super("", SwingConstants.LEFT);
        setOpaque(false);
    }

    public void setMessage(String text) {
        setText(text);
    }
}
