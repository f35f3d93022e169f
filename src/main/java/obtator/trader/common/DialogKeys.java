package obtator.trader.common;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * The keys a dialog answers to.
 */
public final class DialogKeys {
	private DialogKeys() {
	}

	/** Escape in the dialog runs the listener. */
	public static void registerCancelAction(JDialog dialog, ActionListener listener) {
		dialog.getRootPane().registerKeyboardAction(listener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}
}
