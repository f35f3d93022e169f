/*
 * Turns each received contract into a MonitorTarget and adds it as a scan target. The response is
 * ignored.
 */
package scanner.monitor;

import scanner.Contract;
import scanner.ScanResponse;
import scanner.quote.ScanTargetFactory;

public class CustomerMonitorFactory extends ScanTargetFactory {

	public void contractReceived(Contract contract, ScanResponse response) {
		addTarget(new MonitorTarget(contract));
	}
}
