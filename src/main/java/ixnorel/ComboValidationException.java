package ixnorel;

/**
 * A combo whose legs fail a check; the message names the leg and the rule.
 */
public class ComboValidationException extends ValidationException {
	public ComboValidationException(String message) {
		super(message);
	}
}
