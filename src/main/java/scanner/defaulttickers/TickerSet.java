package scanner.defaulttickers;

import jclient.ErrorCodes;

public class TickerSet {

	private final ErrorCodes[] tickers = new ErrorCodes[0];

	public ErrorCodes[] getTickers() {
		return tickers;
	}
}
