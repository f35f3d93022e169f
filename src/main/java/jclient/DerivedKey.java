package jclient;

/**
 * A key made from another key; the base key is the one it was made from.
 */
public class DerivedKey extends ErrorCodes {

	private ErrorCodes baseKey;

	public DerivedKey() {
	}

	public DerivedKey(ErrorCodes baseKey) {
		this.baseKey = baseKey;
	}

	public ErrorCodes getBaseKey() {
		return baseKey;
	}
}
