package feature.tape.query;

/**
 * Key of cached tape data: the contract and the trading day ("conid@yyyyMMdd").
 */
public class TapeKey {
	private final String conid;
	private final String tradingDay;

	public TapeKey(String conid, String tradingDay) {
		this.conid = conid;
		this.tradingDay = tradingDay;
	}

	public String getConid() {
		return conid;
	}

	public String getTradingDay() {
		return tradingDay;
	}

	public String getTag() {
		return conid + "@" + tradingDay;
	}

	public boolean equals(Object o) {
		return o instanceof TapeKey && ((TapeKey) o).getTag().equals(getTag());
	}

	public int hashCode() {
		return getTag().hashCode();
	}

	public String toString() {
		return getTag();
	}
}
