package jclient;

public class PriceUpdateNotifier implements Runnable {
	private final PriceHistogram histogram;
	private final Double price;

	public PriceUpdateNotifier() {
		this(null, null);
	}

	public PriceUpdateNotifier(PriceHistogram a0, Double a1) {
		histogram = a0;
		price = a1;
	}

	/** Tells the histogram's observers of the count changed at the price. */
	public void run() {
		if (histogram != null) {
			PriceHistogram.firePriceUpdate(histogram, price);
		}
	}
}
