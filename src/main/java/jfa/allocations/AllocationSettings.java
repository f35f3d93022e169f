package jfa.allocations;

import belvalio.Settings;

/**
 * The advisor's allocation settings, kept in the user's settings under "allocation.*".
 */
public class AllocationSettings {

	static final String MAX_ACCOUNTS = "allocation.maxAccountsForAggregatedPnl";
	/** Nothing stored: Java's default. */
	public static final int DEFAULT_MAX_ACCOUNTS = 0;

	private final Settings settings;

	public AllocationSettings(Settings settings) {
		this.settings = settings;
	}

	public int getMaxAccountsForAggregatedPnl() {
		String value = settings == null ? null : settings.getValue(MAX_ACCOUNTS);
		if (value != null) {
			try {
				return Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				jutils.Logger.warn(MAX_ACCOUNTS + " is not a number: " + value);
			}
		}
		return DEFAULT_MAX_ACCOUNTS;
	}

	public void setMaxAccountsForAggregatedPnl(int count) {
		settings.put(MAX_ACCOUNTS, String.valueOf(count));
	}
}
