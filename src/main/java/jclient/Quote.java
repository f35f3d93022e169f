package jclient;

/**
 * The close and after-hours prices of a contract, as the market data last gave them; a price not
 * given yet is Double.MAX_VALUE.
 */
public class Quote {
	private volatile double close = Double.MAX_VALUE;
	private volatile double previousClose = Double.MAX_VALUE;
	private volatile double afterHoursPrice = Double.MAX_VALUE;
	private volatile double afterHoursLast = Double.MAX_VALUE;

	public double getClose() {
		return close;
	}

	public void setClose(double close) {
		this.close = close;
	}

	public double getPreviousClose() {
		return previousClose;
	}

	public void setPreviousClose(double previousClose) {
		this.previousClose = previousClose;
	}

	public double getAfterHoursPrice() {
		return afterHoursPrice;
	}

	public void setAfterHoursPrice(double afterHoursPrice) {
		this.afterHoursPrice = afterHoursPrice;
	}

	public double getAfterHoursLast() {
		return afterHoursLast;
	}

	public void setAfterHoursLast(double afterHoursLast) {
		this.afterHoursLast = afterHoursLast;
	}
}
