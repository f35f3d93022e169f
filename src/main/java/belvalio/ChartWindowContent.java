package belvalio;

/**
 * What a chart window shows, as read back from a saved definition: its charts, and whether they
 * were already checked.
 */
public class ChartWindowContent {

	private final ChartSet chartSet = new ChartSet();
	private boolean verified;
	private final LinkGroup linkGroup = new LinkGroup();

	public ChartSet getChartSet() {
		return chartSet;
	}

	/** The window's main chart: the first of its charts, null when it has none. */
	public belvalio.chart.TwsChartSettings getMainChart() {
		return chartSet.getCharts().isEmpty() ? null : (belvalio.chart.TwsChartSettings) chartSet.getCharts().get(0);
	}

	public LinkGroup getLinkGroup() {
		return linkGroup;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}
}
