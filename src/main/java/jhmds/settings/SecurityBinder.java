package jhmds.settings;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.ErrorCodes;

/**
 * Ties a chart's settings to a security: the chart's main graph shows it.
 */
public class SecurityBinder {

    private SecurityBinder() {
    }

    public static void bind(ErrorCodes security, TwsChartSettings settings) {
        TwsGraphSettings main = settings.getMainGraph();
        if (main.getContract(null) != security) {
            settings.getGraphs().remove(main.getKey());
            main.setContract(security);
        }
        settings.getGraphs().put(main.getKey(), main);
    }
}
