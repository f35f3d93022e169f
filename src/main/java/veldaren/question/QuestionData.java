package veldaren.question;

public class QuestionData {

	public Object getBackgroundColor() {
		return null;
	}

	public String getMessage() {
		return null;
	}

	public String getNoText() {
		return null;
	}

	public String getYesText() {
		return null;
	}
}
