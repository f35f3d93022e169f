package talrenex;

/** The traded contract's conid, security type and market rules. */
public class Instrument extends jfix.Instrument {
	private final int conid;
	private final jfix.SecurityType type;
	private final jmarketrules.MarketRules rules;

	public Instrument() {
		this(0, null, null);
	}

	public Instrument(int conid, jfix.SecurityType type, jmarketrules.MarketRules rules) {
		this.conid = conid;
		this.type = type;
		this.rules = rules;
	}

	public int getConid() {
		return conid;
	}

	public jfix.SecurityType getType() {
		return type;
	}

	@SuppressWarnings("unchecked")
	public <R> R getMarketRules() {
		return (R) rules;
	}
}
