package veldaren.spinner;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;

/** The text field of a spinner's editor. */
public class SpinnerTextField extends JFormattedTextField {

	/** The spinner that holds this field. */
	public SpinnerHost findSpinnerHost() {
		return (SpinnerHost) SwingUtilities.getAncestorOfClass(SpinnerHost.class, this);
	}
}
