package veldaren.question;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class QuestionButtonListener implements ActionListener {

	public QuestionButtonListener() {
	}

	public QuestionButtonListener(QuestionPanel p0, Object p1) {
	}

	public void actionPerformed(ActionEvent p0) {
	}
}
