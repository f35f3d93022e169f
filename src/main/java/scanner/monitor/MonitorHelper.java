package scanner.monitor;

import feature.ctt.CTTOrderSide;

import jclient.ErrorCodes;
import jclient.record.CustomerMonitorScanRecord;

/**
 * The customer monitor's price range, and the threshold a monitor request of a side takes.
 */
public class MonitorHelper {
	/**
	 * Read by the monitor classes and never set.
	 */
	public static int mode;

	private final double lower;
	private final double upper;

	/**
	 * Double.MAX_VALUE leaves that end of the range open.
	 */
	public MonitorHelper(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public boolean isInRange(double value) {
		if (value == Double.MAX_VALUE || Double.isNaN(value))
			return false;
		return (lower == Double.MAX_VALUE || value >= lower) && (upper == Double.MAX_VALUE || value <= upper);
	}

	/**
	 * The customer's quote on the side the request takes (the ask to buy, the bid to sell), its
	 * size kept within the bounds' sizes; null for no contract.
	 */
	public static MonitorThreshold getThreshold(ErrorCodes ec, MonitorBounds bounds, CTTOrderSide side) {
		if (ErrorCodes.isEmpty(ec))
			return null;
		CustomerMonitorScanRecord record = ec.getRecords().getCustomerMonitorRecord();
		double price = side.defaultPrice(ec);
		int size = side == CTTOrderSide.BUY ? record.askSize() : record.bidSize();
		int min = bounds.getMinSize(ec);
		int max = bounds.getMaxSize(ec);
		if (min != Integer.MAX_VALUE && size < min)
			size = min;
		if (max != Integer.MAX_VALUE && size > max)
			size = max;
		return new MonitorThreshold(price, size);
	}
}
