package torlerel;

/**
 * The coefficients a and b an index gets for one future model: premium = a * index + b.
 */
public class FutureCoefficients {
	private final double a;
	private final double b;

	public FutureCoefficients(double a, double b) {
		this.a = a;
		this.b = b;
	}

	public double getA() {
		return a;
	}

	public double getB() {
		return b;
	}
}
