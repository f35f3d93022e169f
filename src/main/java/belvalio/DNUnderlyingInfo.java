package belvalio;

/**
 * The underlying of a delta neutral combo: its contract id, the hedge delta and the stock price.
 */
public class DNUnderlyingInfo {

	private int conid;
	private double delta;
	private double stockPrice;

	public int getConId() {
		return conid;
	}

	/** The underlying's contract id (getConId's other name). */
	public int getConid() {
		return conid;
	}

	public void setConid(int conid) {
		this.conid = conid;
	}

	public void setDelta(double delta) {
		this.delta = delta;
	}

	/**
	 * The hedge ratio, which is the delta.
	 */
	public double getRatio() {
		return delta;
	}

	public double getStockPrice() {
		return stockPrice;
	}

	public void setStockPrice(double stockPrice) {
		this.stockPrice = stockPrice;
	}
}
