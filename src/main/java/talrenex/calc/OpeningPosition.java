package talrenex.calc;

/**
 * The position held at the start of the day, and what its day's profit can't be worked out from.
 */
public class OpeningPosition {

	public enum Remarks {
		NONE,
		EVRULE_CONTRACT,
		NO_CLOSE_PRICE,
		NO_CLOSE_PRICE_OR_AVERAGE_COST
	}

	private volatile Remarks remarks = Remarks.NONE;

	public Remarks getRemarks() {
		return remarks;
	}

	public void setRemarks(Remarks remarks) {
		this.remarks = remarks;
	}
}
