package veldaren;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class InputDialog {

	/** Asks for a line of text, the current value filled in; null when cancelled. */
	public static String askText(JFrame p0, String p1, String p2, int p3) {
		Object answer = JOptionPane.showInputDialog(p0, p1, null, JOptionPane.QUESTION_MESSAGE, null, null, p2);
		return answer != null ? answer.toString() : null;
	}
}
