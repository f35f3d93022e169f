package jclient;

public class HistogramQueryListener {
	public HistogramQueryListener() {
	}

	public HistogramQueryListener(Object a0) {
	}

	public <R> R getId() {
		return null;
	}

	public static <R> R close(Object a0) {
		return null;
	}
}
