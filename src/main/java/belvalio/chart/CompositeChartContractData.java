package belvalio.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The contracts of a composite chart, the first naming its series.
 */
public class CompositeChartContractData {

	private final List contracts = new ArrayList();

	/** The contracts (ChartContractData), in order. */
	public List getContracts() {
		return contracts;
	}
}
