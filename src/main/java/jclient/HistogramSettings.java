package jclient;

public class HistogramSettings {
	public <R> R getSource(Object a0) {
		return null;
	}
}
