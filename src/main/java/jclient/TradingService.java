package jclient;

public class TradingService {
	public <R> R getPolicy() {
		return null;
	}
}
