package belvalio.chart;

import jclient.ErrorCodes;

import jhmds.settings.ChartWindowConfig;

/**
 * Builds the chart settings of a new chart for a contract.
 */
public class ChartSettingsFactory {

	private ChartSettingsFactory() {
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
