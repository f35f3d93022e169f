package veldaren.sidecar;

import java.awt.Cursor;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import jutils.ColorUtils;

/**
 * A flat text button in a side window's header.
 */
@SuppressWarnings("serial")
public class HeaderButton extends JButton {

    public HeaderButton(String text, ActionListener listener) {
        super(text);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
        setForeground(ColorUtils.HEADER_FOREGROUND);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addActionListener(listener);
    }
}
