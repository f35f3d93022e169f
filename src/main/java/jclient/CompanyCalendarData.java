package jclient;

/**
 * Company calendar times: each parsed time has a kind.
 */
public class CompanyCalendarData {
	/** BM before market, DM during market, AM after market, HH an exact hour and minute. */
	public enum TimeType {
		BM("Before Market Open", "BMO"),
		DM("During Market", "DM"),
		AM("After Market Close", "AMC"),
		HH("", "");

		private final String text;
		private final String shortText;

		TimeType(String text, String shortText) {
			this.text = text;
			this.shortText = shortText;
		}

		public String displayText() {
			return text;
		}

		public String displayShortText() {
			return shortText;
		}
	}
}
