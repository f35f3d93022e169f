package trader.common.buttons;

import javax.swing.JComponent;

import pelbetec.selection.Selection;

/**
 * A row of a window's buttons, each running the action it was configured with.
 */
public interface ButtonPanel {

	JComponent getComponent();

	/** Enables or disables the buttons of the action class. */
	void setButtonEnabled(Class actionClass, boolean enabled);

	void setButtonText(Class actionClass, String text);

	/** The selection the buttons' actions act on. */
	void setSelection(Selection selection);

	/** Makes the buttons again from the configuration. */
	void rebuild();

	void destroy();
}
