// Stand-in for the broker's server: not part of the client. Values of contracts in the base currency.
package standin;

/**
 * Answers a value request (35=DV: 320 request id, 6008 conid) with 35=DW: 320, 6008 and 6919 the
 * value of one unit of the contract: its current price (the ticks' walk of its symbol); an unknown
 * conid gets no 6919.
 */
public class DlvDesk {
	public static final String REQUEST = "DV";
	public static final String ANSWER = "DW";
	static final String DLV = "6919";

	private final ContractBook contracts;
	private final TickStream ticks;

	public DlvDesk(ContractBook contracts, TickStream ticks) {
		this.contracts = contracts;
		this.ticks = ticks;
	}

	public TagMessage answer(TagMessage request) {
		String conid = request.get(TickStream.CONID);
		TagMessage answer = new TagMessage(ANSWER).set(ContractBook.REQUEST_ID, request.get(ContractBook.REQUEST_ID)).set(TickStream.CONID, conid);
		String symbol = conid == null ? null : contracts.symbolOf(conid);
		if (symbol != null)
			answer.set(DLV, Math.round(ticks.currentPrice(symbol) * 100) / 100.0);
		return answer;
	}
}
