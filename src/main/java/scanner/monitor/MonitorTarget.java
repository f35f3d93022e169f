package scanner.monitor;

import scanner.Contract;
import scanner.quote.ScanTarget;

/**
 * A contract of a customer monitor scan: its customer's bid and ask are monitored.
 */
public class MonitorTarget extends ScanTarget {
	public MonitorTarget(Contract contract) {
		super(contract);
	}
}
