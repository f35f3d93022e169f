/*
 * Fallback bounds that ignore their arguments. Both labels are null, and every bound and size is
 * the maximum double or int, the same values MonitorThreshold.NO_THRESHOLD holds.
 */
package scanner.monitor;

import jclient.ErrorCodes;
import jclient.record.CustomerMonitorScanRecord;

class MonitorBoundsDefault implements MonitorBounds {

	@Override
	public String getLowerLabel(CustomerMonitorScanRecord sr, ErrorCodes ec) {
		return null;
	}

	@Override
	public String getUpperLabel(CustomerMonitorScanRecord sr, ErrorCodes ec) {
		return null;
	}

	@Override
	public double getLowerBound(ErrorCodes ec) {
		return Double.MAX_VALUE;
	}

	@Override
	public double getUpperBound(ErrorCodes ec) {
		return Double.MAX_VALUE;
	}

	@Override
	public int getMinSize(ErrorCodes ec) {
		return Integer.MAX_VALUE;
	}

	@Override
	public int getMaxSize(ErrorCodes ec) {
		return Integer.MAX_VALUE;
	}
}
