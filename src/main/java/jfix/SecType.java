package jfix;

public class SecType {
	public boolean hasExpiry() {
		return false;
	}

	public boolean hasStrike() {
		return false;
	}

	public boolean isComposite() {
		return false;
	}
}
