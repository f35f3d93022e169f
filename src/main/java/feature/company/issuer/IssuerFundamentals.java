package feature.company.issuer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fundamentals of one issuer: market cap, cash on hand, price to earnings and dividend
 * (Double.MAX_VALUE when unknown), with the error the server reported, if any.
 */
public class IssuerFundamentals {
	private final String issuerId;
	private volatile double marketCap = Double.MAX_VALUE;
	private volatile double cashOnHand = Double.MAX_VALUE;
	private volatile double priceToEarnings = Double.MAX_VALUE;
	private volatile double dividend = Double.MAX_VALUE;
	private volatile String error;
	private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

	public IssuerFundamentals(String issuerId) {
		this.issuerId = issuerId;
	}

	public String getIssuerId() {
		return issuerId;
	}

	public double getMarketCap() {
		return marketCap;
	}

	public void setMarketCap(double marketCap) {
		this.marketCap = marketCap;
	}

	public double getCashOnHand() {
		return cashOnHand;
	}

	public void setCashOnHand(double cashOnHand) {
		this.cashOnHand = cashOnHand;
	}

	public double getPriceToEarnings() {
		return priceToEarnings;
	}

	public void setPriceToEarnings(double priceToEarnings) {
		this.priceToEarnings = priceToEarnings;
	}

	public double getDividend() {
		return dividend;
	}

	public void setDividend(double dividend) {
		this.dividend = dividend;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	public void fireChanged() {
		for (Runnable l : listeners) {
			l.run();
		}
	}
}
