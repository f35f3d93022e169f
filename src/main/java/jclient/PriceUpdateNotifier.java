package jclient;

public class PriceUpdateNotifier {
	public PriceUpdateNotifier() {
	}

	public PriceUpdateNotifier(PriceHistogram a0, Double a1) {
	}
}
