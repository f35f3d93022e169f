package jclient;

public class HistogramSettings {
	public <R> R getSource(ErrorCodes a0) {
		return null;
	}
}
