package veldaren.question;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the clicks on the yes and no buttons to the panel that owns them.
 */
public class QuestionButtonListener implements ActionListener {

	final QuestionPanel panel;

	public QuestionButtonListener() {
		this(null, null);
	}

	public QuestionButtonListener(QuestionPanel panel, Object unused) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		if (panel != null) {
			panel.handleAnswer(e);
		}
	}
}
