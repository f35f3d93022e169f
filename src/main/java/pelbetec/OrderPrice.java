package pelbetec;

/**
 * The price an order hotkey gives its order, from the contract's quote: the side's usual price
 * (a buy at the ask, a sell at the bid), the other side's, the last trade, the midpoint, or none
 * (a market order).
 */
public enum OrderPrice {
	ASK_BID("Ask (buy) / Bid (sell)"),
	BID_ASK("Bid (buy) / Ask (sell)"),
	LAST("Last"),
	MIDPOINT("Midpoint"),
	MARKET("Market");

	private final String text;

	OrderPrice(String text) {
		this.text = text;
	}

	/** The price for an order of the side ('1' buy, else sell), a midpoint on the rules' price increment; 0 for none (a market order). */
	public double priceFor(char side, double bid, double ask, double last, jmarketrules.MarketRules rules) {
		boolean buy = side == '1';
		double price;
		switch (this) {
		case ASK_BID:
			price = buy ? ask : bid;
			break;
		case BID_ASK:
			price = buy ? bid : ask;
			break;
		case LAST:
			price = last;
			break;
		case MIDPOINT:
			price = bid != 0 && ask != 0 ? rules.roundToTick((bid + ask) / 2) : 0;
			break;
		default:
			price = 0;
		}
		return price;
	}

	public String toString() {
		return text;
	}
}
