package portfolio;

/**
 * A contract's value in the base currency per unit (its DLV), as the server reported it.
 */
public class PositionValue {
	private final int conid;
	private final double dlvValue;

	public PositionValue(int conid, double dlvValue) {
		this.conid = conid;
		this.dlvValue = dlvValue;
	}

	public int getConid() {
		return conid;
	}

	/** Double.MAX_VALUE when the server has none. */
	public double getDlvValue() {
		return dlvValue;
	}
}
