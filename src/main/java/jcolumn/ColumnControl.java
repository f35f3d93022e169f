package jcolumn;

/**
 * What the portfolio columns read about the session's rebalancing: whether a rebalance is active,
 * and whether targets are ranges.
 */
public class ColumnControl {
	private static final ColumnControl INSTANCE = new ColumnControl();

	private final RebalanceSettings rebalanceSettings = new RebalanceSettings();
	private final Features features = new Features();

	public static ColumnControl get() {
		return INSTANCE;
	}

	public RebalanceSettings getRebalanceSettings() {
		return rebalanceSettings;
	}

	public Features getFeatures() {
		return features;
	}

	/** Whether a rebalance is being edited. */
	public static class RebalanceSettings {
		private volatile boolean active;

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}
	}

	/** Whether rebalance targets are ranges rather than single percents. */
	public static class Features {
		private volatile boolean rangeMode;

		public boolean isRangeMode() {
			return rangeMode;
		}

		public void setRangeMode(boolean rangeMode) {
			this.rangeMode = rangeMode;
		}
	}
}
