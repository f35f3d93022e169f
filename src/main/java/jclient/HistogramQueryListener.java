package jclient;

public class HistogramQueryListener {
	public HistogramQueryListener() {
	}

	public HistogramQueryListener(PriceHistogram a0) {
	}

	public <R> R getId() {
		return null;
	}

	public static <R> R close(HistogramQueryListener a0) {
		return null;
	}
}
