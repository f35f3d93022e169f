// Stand-in for the broker's server: not part of the client. Risk data of contracts.
package standin;

/**
 * Answers a risk data request (35=RK: 6008 conid) with 35=RL: 6008, 44 the contract's current
 * price (the ticks' walk of its symbol), its greeks per unit (a stock, future or index moves one
 * for one with itself: delta 1, no gamma, vega or theta; an option of the chains (OptionDesk) its
 * Black-Scholes value, delta, gamma, vega per volatility point and theta per day), 7005 the
 * underlying's delta and 7006 the volatility the desk prices with. An unknown conid gets no 44.
 */
public class RiskDesk {
	public static final String REQUEST = "RK";
	public static final String ANSWER = "RL";

	private final ContractBook contracts;
	private final TickStream ticks;

	public RiskDesk(ContractBook contracts, TickStream ticks) {
		this.contracts = contracts;
		this.ticks = ticks;
	}

	public TagMessage answer(TagMessage request) {
		String conid = request.get(TickStream.CONID);
		TagMessage answer = new TagMessage(ANSWER).set(TickStream.CONID, conid);
		String symbol = conid == null ? null : new OptionDesk(ticks).symbolOf(conid, contracts);
		if (symbol == null)
			return answer;
		String[] option = OptionDesk.parse(symbol);
		double[] greeks = option == null ? new double[] { 1.0, 0.0, 0.0, 0.0 }
				: OptionDesk.greeks(option[3].equals("C"), ticks.currentPrice(option[0]), Double.parseDouble(option[2]),
						OptionDesk.years(option[1], new java.util.Date()), OptionDesk.VOLATILITY);
		answer.set("44", option != null ? new OptionWalk(symbol, option, ticks).value() : Math.round(ticks.currentPrice(symbol) * 100) / 100.0);
		answer.set("7001", greeks[0]).set("7002", greeks[1]).set("7003", greeks[2]).set("7004", greeks[3]).set("7005", 1.0);
		answer.set("7006", OptionDesk.VOLATILITY);
		return answer;
	}
}
