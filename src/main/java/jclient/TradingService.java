package jclient;

public class TradingService {
	public Policy getPolicy() {
		return null;
	}
}
