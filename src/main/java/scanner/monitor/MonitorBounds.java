/*
 * Each bound and size is read from error codes, and each label also takes a customer monitor
 * record. DEFAULT_BOUNDS is one shared MonitorBoundsDefault, which the hotkey handler passes to
 * getThreshold.
 */
package scanner.monitor;

import jclient.ErrorCodes;
import jclient.record.CustomerMonitorScanRecord;

/**
 * Supplies labels and bounds used when computing a monitor threshold.
 */
public interface MonitorBounds {

	static final MonitorBounds DEFAULT_BOUNDS = new MonitorBoundsDefault();

	String getLowerLabel(CustomerMonitorScanRecord sr, ErrorCodes ec);

	String getUpperLabel(CustomerMonitorScanRecord sr, ErrorCodes ec);

	double getLowerBound(ErrorCodes ec);

	double getUpperBound(ErrorCodes ec);

	int getMinSize(ErrorCodes ec);

	int getMaxSize(ErrorCodes ec);
}
