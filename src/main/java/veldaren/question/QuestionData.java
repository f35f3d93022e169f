package veldaren.question;

import java.awt.Color;

public class QuestionData {

	public Color getBackgroundColor() {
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
