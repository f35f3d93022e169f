package obtator.jutils;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Keyboard support for the program's dialogs.
 */
public class DialogSupport {

    /**
     * @param closeOnEscape true makes the Escape key close the dialog as its close button does
     */
    public static void install(JDialog dialog, boolean closeOnEscape) {
        if (closeOnEscape) {
            dialog.getRootPane().registerKeyboardAction(
                    e -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)),
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
    }
}
