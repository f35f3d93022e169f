package feature.indicator.quotedetail;

/**
 * A range of percents, each end Double.MAX_VALUE while unset.
 */
public class PercentRange {
	private final double min;
	private final double max;

	public PercentRange(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}
}
