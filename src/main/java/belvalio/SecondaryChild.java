package belvalio;

/** The stop-loss child: a stop order this far from the parent's price, in units of the basis. */
public class SecondaryChild {
	private final double offset;

	public SecondaryChild(double offset) {
		this.offset = offset;
	}

	public <R> R resolve(Object basis) {
		return (R) Double.valueOf(offset * ((Number) basis).doubleValue());
	}
}
