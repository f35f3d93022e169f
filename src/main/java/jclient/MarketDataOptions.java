package jclient;

/**
 * The session's market data option: whether new top quote records start active.
 */
public class MarketDataOptions {
	private volatile boolean on = true;

	public boolean isOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}
}
