package obtator.trader.common;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class UiHelper {
    private static final int GAP = 5;

    /** Escape runs the listener. */
    public static void bindDialog(JDialog dialog, ActionListener onEscape) {
        dialog.getRootPane().registerKeyboardAction(onEscape, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public static Component horizontalSpacer() {
        return Box.createHorizontalStrut(GAP);
    }

    public static Component verticalSpacer() {
        return Box.createVerticalStrut(GAP);
    }
}
