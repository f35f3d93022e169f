/*
 * Immutable pair of a price and a size. NO_THRESHOLD holds the maximum double and int. isValid
 * checks the price with Logger.isValidDouble, then the size with Logger.isValidInt.
 */
package scanner.monitor;

import jutils.Logger;

/**
 * Encapsulates a monitoring threshold price and size value.
 */
public class MonitorThreshold {

	private final double price;
	private final int size;

	public static final MonitorThreshold NO_THRESHOLD = new MonitorThreshold(Double.MAX_VALUE, Integer.MAX_VALUE);

	public MonitorThreshold(double price, int size) {
		this.price = price;
		this.size = size;
	}

	public double getPrice() {
		return price;
	}

	public int getSize() {
		return size;
	}

	public boolean isValid() {
		int mode = MonitorHelper.mode;
		boolean res = Logger.isValidDouble(price);
		if (mode == 0)
		{
			if (!res) {
				return false;
			}

			// The size is checked only after the price passes.
			res = Logger.isValidInt(size);
		}

		if (mode != 0) {
			return res;
		}
		
		if (res) {
			return true;
		}
		return false;
	}
}
