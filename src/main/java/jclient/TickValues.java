package jclient;

/**
 * One generic tick's values for a contract: the tick type and its value, as text or number.
 */
public class TickValues {
	private final int tickType;
	private final double value;
	private final String text;

	public TickValues(int tickType, double value, String text) {
		this.tickType = tickType;
		this.value = value;
		this.text = text;
	}

	public int getTickType() {
		return tickType;
	}

	public double getValue() {
		return value;
	}

	public String getText() {
		return text;
	}

	public boolean isText() {
		return text != null;
	}
}
