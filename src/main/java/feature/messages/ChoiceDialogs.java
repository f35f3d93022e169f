package feature.messages;

import java.awt.Window;

public interface ChoiceDialogs {

	/** An option pane with the message's text, to be shown over the window under its title. */
	public static Object createDialog(Window p0, RecoveryConfirmation p1) {
		javax.swing.JOptionPane pane = new javax.swing.JOptionPane(p1.getMessage(), javax.swing.JOptionPane.QUESTION_MESSAGE);
		pane.putClientProperty("owner", p0);
		pane.putClientProperty("title", p1.getTitle());
		return pane;
	}

	/** Shows the pane with the options, the default one first selected; the option picked, or null. */
	public static Object show(Object p0, String[] p1, String p2) {
		javax.swing.JOptionPane pane = (javax.swing.JOptionPane) p0;
		pane.setOptions(p1);
		pane.setInitialValue(p2);
		javax.swing.JDialog dialog = pane.createDialog((Window) pane.getClientProperty("owner"), (String) pane.getClientProperty("title"));
		dialog.setVisible(true);
		dialog.dispose();
		Object value = pane.getValue();
		return value == javax.swing.JOptionPane.UNINITIALIZED_VALUE ? null : value;
	}
}
