package jclient;

public class PriceUpdateNotifier implements Runnable {
	public PriceUpdateNotifier() {
	}

	public PriceUpdateNotifier(PriceHistogram a0, Double a1) {
	}

	public void run() {
	}
}
