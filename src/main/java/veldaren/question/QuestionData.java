package veldaren.question;

import java.awt.Color;

/**
 * A yes/no question: its message, the texts of its two buttons and, optionally, the background
 * the message is shown on.
 */
public class QuestionData {

	private final String message;
	private final String yesText;
	private final String noText;
	private final Color backgroundColor;

	public QuestionData() {
		this("", "Yes", "No", null);
	}

	public QuestionData(String message, String yesText, String noText, Color backgroundColor) {
		this.message = message;
		this.yesText = yesText;
		this.noText = noText;
		this.backgroundColor = backgroundColor;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public String getMessage() {
		return message;
	}

	public String getNoText() {
		return noText;
	}

	public String getYesText() {
		return yesText;
	}
}
