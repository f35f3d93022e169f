package investment.analysis;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jclient.ErrorCodes;

/**
 * Text of greek values with a given number of decimals.
 */
public final class GreekFormatter {

	private GreekFormatter() {
	}

	public static String formatDelta(double value, int dec) {
		return format(value, dec);
	}

	public static String formatGamma(double value, int dec) {
		return format(value, dec);
	}

	public static String formatTheta(ErrorCodes ec, double value, int dec) {
		return format(value, dec);
	}

	public static String formatVega(ErrorCodes ec, double value, int dec) {
		return format(value, dec);
	}

	static String format(double value, int dec) {
		return BigDecimal.valueOf(value).setScale(Math.max(dec, 0), RoundingMode.HALF_UP).toPlainString();
	}
}
