package jfix;

/**
 * A tradable thing with a conid and a security type; contracts override both.
 */
public class Instrument {
	public int getConid() {
		return 0;
	}

	public SecurityType getType() {
		return null;
	}
}
