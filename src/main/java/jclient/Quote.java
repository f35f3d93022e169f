package jclient;

import jclient.closeprice.CloseTracker;

/**
 * The close and after-hours prices of a contract, as the market data last gave them; a price not
 * given yet is Double.MAX_VALUE. The close is the one its close tracker settles on; a last price
 * after the close is the after-hours price.
 */
public class Quote {
	private volatile double close = Double.MAX_VALUE;
	private volatile double last = Double.MAX_VALUE;
	private volatile double previousClose = Double.MAX_VALUE;
	private volatile double afterHoursPrice = Double.MAX_VALUE;
	private volatile double afterHoursLast = Double.MAX_VALUE;
	private final CloseTracker closeTracker = new CloseTracker();

	public Quote() {
		closeTracker.addListener(this::setClose);
	}

	public CloseTracker getCloseTracker() {
		return closeTracker;
	}

	/** A close tick of the market data (time in seconds). */
	public void onCloseTick(double value, long time) {
		closeTracker.updateRt(value, 0, true, time);
	}

	/** A last price of the market data: once a close is known it is the after-hours price. */
	public void onLast(double last) {
		this.last = last;
		if (close != Double.MAX_VALUE) {
			afterHoursPrice = last;
			afterHoursLast = last;
		}
	}

	public double getClose() {
		return close;
	}

	/** The newest last price; Double.MAX_VALUE before one came. */
	public double getLast() {
		return last;
	}

	/** The prices of the quote (its close among them). */
	public Quote getPriceData() {
		return this;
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
