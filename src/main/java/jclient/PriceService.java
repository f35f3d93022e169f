package jclient;

/**
 * Prices of one contract asked for by kind: the bid/ask midpoint (the last price while bid or ask is
 * not known yet) goes to the callback, a DoubleConsumer.
 */
public class PriceService {
	private final ErrorCodes contract;

	public PriceService() {
		this(null);
	}

	public PriceService(ErrorCodes contract) {
		this.contract = contract;
	}

	public <R> R request(Object a0, int a1, Object a2) {
		MarketData data = contract == null ? new MarketData() : contract.marketData();
		double price = data.getBid() > 0 && data.getAsk() > 0 ? (data.getBid() + data.getAsk()) / 2 : data.getLast();
		((java.util.function.DoubleConsumer) a2).accept(price);
		return null;
	}
}
