package scanner.defaulttickers;

import jclient.ErrorCodes;

public class TickerSet {

	public ErrorCodes[] getTickers() {
		return null;
	}
}
