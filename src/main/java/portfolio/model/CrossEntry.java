package portfolio.model;

/**
 * An order crossed in a transfer that could not be carried out: its sides differ, or the account it
 * would go to is missing.
 */
class CrossEntry {

	private final String description;
	private final boolean differentSide;
	private final String missingAccount;

	CrossEntry(String description, boolean differentSide, String missingAccount) {
		this.description = description;
		this.differentSide = differentSide;
		this.missingAccount = missingAccount;
	}

	boolean isDifferentSide() {
		return differentSide;
	}

	String getMissingAccount() {
		return missingAccount;
	}

	public String toString() {
		return description;
	}
}
