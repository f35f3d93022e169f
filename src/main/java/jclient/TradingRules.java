package jclient;

/**
 * A contract's trading rules: whether orders may route to IBDARK or IBONLY, and whether trading it
 * needs the user's consent. Nothing is allowed until the contract's details say so.
 */
public class TradingRules {
	private boolean ibDark;
	private boolean ibOnly;
	private boolean consent;

	public boolean allowsIbDark() {
		return ibDark;
	}

	public void setAllowsIbDark(boolean allowed) {
		ibDark = allowed;
	}

	public boolean allowsIbOnly() {
		return ibOnly;
	}

	public void setAllowsIbOnly(boolean allowed) {
		ibOnly = allowed;
	}

	public boolean requiresConsent() {
		return consent;
	}

	public void setRequiresConsent(boolean required) {
		consent = required;
	}
}
