package veldaren.question;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * The window that asks a question with a QuestionPanel; the answer goes to its listener and
 * the dialog closes.
 */
public class QuestionDialog extends JDialog {

	private final AnswerListener listener;

	public QuestionDialog(Window owner, QuestionData question, AnswerListener listener) {
		super(owner, ModalityType.MODELESS);
		this.listener = new ClosingListener(this, listener);
		getContentPane().add(new QuestionPanel(this, question));
		pack();
	}

	public static AnswerListener getAnswerListener(QuestionDialog dialog) {
		return dialog.listener;
	}

	public interface AnswerListener {

		void answered(QuestionData question, Question.Answer answer);
	}

	static class ClosingListener implements AnswerListener {
		final QuestionDialog dialog;
		final AnswerListener target;

		ClosingListener(QuestionDialog dialog, AnswerListener target) {
			this.dialog = dialog;
			this.target = target;
		}

		public void answered(QuestionData question, Question.Answer answer) {
			dialog.setVisible(false);
			dialog.dispose();
			if (target != null) {
				target.answered(question, answer);
			}
		}
	}
}
