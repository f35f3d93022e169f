package belvalio;

/** The profit-taker child: a limit order this far from the parent's price, in units of the basis. */
public class PrimaryChild {
	private final double offset;

	public PrimaryChild(double offset) {
		this.offset = offset;
	}

	public <R> R resolve(Object basis) {
		return (R) Double.valueOf(offset * ((Number) basis).doubleValue());
	}
}
