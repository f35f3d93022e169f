package feature.messages;

import java.awt.Window;

public interface ChoiceDialogs {

	/** An option pane with the message's text, to be shown over the window under its title. */
	public static Object createDialog(Window owner, RecoveryConfirmation message) {
		javax.swing.JOptionPane pane = new javax.swing.JOptionPane(message.getMessage(), javax.swing.JOptionPane.QUESTION_MESSAGE);
		pane.putClientProperty("owner", owner);
		pane.putClientProperty("title", message.getTitle());
		return pane;
	}

	/** Shows the pane with the options, the default one first selected; the option picked, or null. */
	public static Object show(Object optionPane, String[] options, String initialValue) {
		javax.swing.JOptionPane pane = (javax.swing.JOptionPane) optionPane;
		pane.setOptions(options);
		pane.setInitialValue(initialValue);
		javax.swing.JDialog dialog = pane.createDialog((Window) pane.getClientProperty("owner"), (String) pane.getClientProperty("title"));
		dialog.setVisible(true);
		dialog.dispose();
		Object value = pane.getValue();
		return value == javax.swing.JOptionPane.UNINITIALIZED_VALUE ? null : value;
	}
}
