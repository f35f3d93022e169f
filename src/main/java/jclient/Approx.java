package jclient;

/**
 * Comparison of computed amounts that allows for rounding.
 */
public class Approx {

	public static final double EPSILON = 1e-6;

	private Approx() {
	}

	/** Equal within EPSILON; two unknown values (Double.MAX_VALUE) are equal. */
	public static boolean equal(double a, double b) {
		if (a == b) {
			return true;
		}
		return Math.abs(a - b) < EPSILON;
	}
}
