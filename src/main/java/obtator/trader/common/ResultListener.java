package obtator.trader.common;

import javax.swing.JComponent;

/**
 * A view that hears the outcome of what it offered (a menu of actions), and lets go of them on
 * destroy.
 */
public interface ResultListener {
	void destroy();

	/** Shows the field's text as refused: in the error background. */
	static void markRejected(JComponent field) {
		field.setBackground(UiConstants.ERROR_BACKGROUND);
	}
}
