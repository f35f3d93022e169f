package belvalio;

/**
 * What a chart window shows, as read back from a saved definition: its charts, and whether they
 * were already checked.
 */
public class ChartWindowContent {

	private final ChartSet chartSet = new ChartSet();
	private boolean verified;

	public ChartSet getChartSet() {
		return chartSet;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}
}
