package veldaren.question;

public class Question {

	public enum Answer {

		YES, NO, CANCELED;
	}
}
