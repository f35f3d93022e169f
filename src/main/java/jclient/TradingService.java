package jclient;

public class TradingService {
	private final Policy policy = new Policy();

	public Policy getPolicy() {
		return policy;
	}
}
