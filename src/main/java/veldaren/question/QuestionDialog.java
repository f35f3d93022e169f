package veldaren.question;

public class QuestionDialog {

	public static Object getAnswerListener(QuestionDialog p0) {
		return null;
	}
}
