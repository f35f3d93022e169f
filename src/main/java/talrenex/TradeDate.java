package talrenex;

/** The day a trade came in (yyyyMMdd). */
public class TradeDate {
	private final String day;

	public TradeDate(String day) {
		this.day = day;
	}

	public boolean equals(Object o) {
		return o instanceof TradeDate && day.equals(((TradeDate) o).day);
	}

	public int hashCode() {
		return day.hashCode();
	}

	public String toString() {
		return day;
	}
}
