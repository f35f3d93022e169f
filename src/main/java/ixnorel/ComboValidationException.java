package ixnorel;

/**
 * A combo whose legs fail a check; the message names the leg and the rule.
 */
public class ComboValidationException extends Exception {
	public ComboValidationException(String message) {
		super(message);
	}
}
