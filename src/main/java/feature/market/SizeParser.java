package feature.market;

import trader.common.PriceException;

/**
 * Reads a size typed by the user: digits with group separators, and a K or M suffix for thousands
 * or millions (2.5K is 2500).
 */
public class SizeParser {
	private SizeParser() {
	}

	public static double parse(String text) throws PriceException {
		String s = text == null ? "" : text.trim().replace(",", "").toUpperCase();
		double factor = 1;
		if (s.endsWith("K")) {
			factor = 1000;
			s = s.substring(0, s.length() - 1);
		} else if (s.endsWith("M")) {
			factor = 1000000;
			s = s.substring(0, s.length() - 1);
		}
		try {
			double value = Double.parseDouble(s) * factor;
			if (Double.isNaN(value) || Double.isInfinite(value) || value < 0) {
				throw new PriceException("Invalid size: " + text);
			}
			return value;
		} catch (NumberFormatException e) {
			throw new PriceException("Invalid size: " + text);
		}
	}
}
