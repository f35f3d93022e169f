package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows messages to the user.
 */
class MessageUtils {

    /** messageType is a JOptionPane message type. */
    static void showMessage(Component parent, String message, int messageType) {
        JOptionPane.showMessageDialog(parent, message, "", messageType);
    }
}
