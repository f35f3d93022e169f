package belvalio.chart;

import jclient.ErrorCodes;

import jhmds.settings.ChartWindowConfig;

/**
 * Builds the chart settings of a new chart for a contract.
 */
public class ChartSettingsFactory {

	private ChartSettingsFactory() {
	}

	/** Settings of a chart of the security, kept under the window's key. */
	public static TwsChartSettings createFor(ErrorCodes security, String windowKey) {
		TwsChartSettings settings = create(security, null);
		settings.setId(windowKey);
		return settings;
	}

	/** Settings of a chart of the graph's contract, kept under the window's key. */
	public static TwsChartSettings createFor(TwsGraphSettings graph, String windowKey) {
		return createFor(graph.getContract(null), windowKey);
	}

	/** Settings of a chart with no security yet, kept under the window's key. */
	public static TwsChartSettings createDefault(String windowKey) {
		TwsChartSettings settings = new TwsChartSettings();
		settings.setId(windowKey);
		return settings;
	}

	public static TwsChartSettings create(ErrorCodes contract, ChartWindowConfig config) {
		TwsChartSettings settings = new TwsChartSettings();
		settings.getMainGraph().setContract(contract);
		settings.getGraphs().put(settings.getMainGraph().getKey(), settings.getMainGraph());
		if (config != null && config.getTimePeriod() != null)
			settings.setTimePeriod(config.getTimePeriod());
		return settings;
	}
}
