package belvalio;

import java.util.ArrayList;
import java.util.List;

/**
 * The charts of a chart window's content.
 */
public class ChartSet {

	private final List charts = new ArrayList();

	/** The charts' settings (TwsChartSettings), to be changed in place. */
	public List getCharts() {
		return charts;
	}
}
