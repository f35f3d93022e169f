package jclient;

/**
 * Company calendar times: each parsed time has a kind.
 */
public class CompanyCalendarData {
	/** BM before market, DM during market, AM after market, HH an exact hour and minute. */
	public enum TimeType {
		BM, DM, AM, HH
	}
}
