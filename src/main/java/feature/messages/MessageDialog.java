/*
 * Declares a Swing dialog subclass with two empty nested static classes.
 */
package feature.messages;

import javax.swing.JDialog;

public class MessageDialog extends JDialog {

	public static class Desktop {
	}

	public static class MessagePanel {
	}
}
