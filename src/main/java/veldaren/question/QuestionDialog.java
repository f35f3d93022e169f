package veldaren.question;

public class QuestionDialog {

	public static AnswerListener getAnswerListener(QuestionDialog p0) {
		return null;
	}

	public interface AnswerListener {

		void answered(QuestionData p0, Question.Answer p1);
	}
}
