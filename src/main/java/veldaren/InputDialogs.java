package veldaren;

import java.awt.Component;

import javax.swing.JOptionPane;

import trader.common.WindowPlacement;

/**
 * Asks the user for one line of text.
 */
public class InputDialogs {

    private InputDialogs() {
    }

    /**
     * @return the text entered, or null when the dialog was cancelled
     */
    public static String showInput(Component parent, String title, String initial, WindowPlacement placement) {
        Component owner = placement == WindowPlacement.DIALOG ? parent : null;
        Object value = JOptionPane.showInputDialog(owner, title, title, JOptionPane.QUESTION_MESSAGE, null, null, initial);
        return value == null ? null : value.toString();
    }
}
