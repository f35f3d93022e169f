// Stand-in for the broker's server: not part of the client. Risk data of contracts.
package standin;

/**
 * Answers a risk data request (35=RK: 6008 conid) with 35=RL: 6008, 44 the contract's current
 * price (the ticks' walk of its symbol), its greeks per unit (a stock, future or index moves one
 * for one with itself: delta 1, no gamma, vega or theta), 7005 the underlying's delta and 7006
 * the volatility the desk prices with. An unknown conid gets no 44.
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
		String symbol = conid == null ? null : contracts.symbolOf(conid);
		if (symbol == null)
			return answer;
		answer.set("44", Math.round(ticks.currentPrice(symbol) * 100) / 100.0);
		answer.set("7001", 1.0).set("7002", 0.0).set("7003", 0.0).set("7004", 0.0).set("7005", 1.0);
		answer.set("7006", OptionDesk.VOLATILITY);
		return answer;
	}
}
