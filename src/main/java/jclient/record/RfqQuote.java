package jclient.record;

/**
 * The price a request for quote last got, Double.MAX_VALUE while none came.
 */
public class RfqQuote {
	private volatile double price = Double.MAX_VALUE;

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
