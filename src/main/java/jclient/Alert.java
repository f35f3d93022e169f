package jclient;

/**
 * An alert on a contract's price: it triggers when the streamed price crosses its level. As the
 * trigger of its symbol's alarms it gives the symbol, its text and its sound.
 */
public class Alert implements AlertECTriggerable {
	private final String symbol;
	private final double price;
	private final boolean primary;

	public Alert() {
		this(null, Double.NaN, false);
	}

	public Alert(String symbol, double price, boolean primary) {
		this.symbol = symbol;
		this.price = price;
		this.primary = primary;
	}

	public String getSymbol() {
		return symbol;
	}

	public double getPrice() {
		return price;
	}

	public boolean isPrimary() {
		return primary;
	}

	/**
	 * The crossing rule: the price moved from one side of the level to the level or beyond it.
	 * An unknown previous or current price never crosses.
	 */
	public boolean isCrossed(double previous, double current) {
		if (Double.isNaN(previous) || Double.isNaN(current) || Double.isNaN(price)
				|| previous == Double.MAX_VALUE || current == Double.MAX_VALUE) {
			return false;
		}
		return (previous < price && current >= price) || (previous > price && current <= price);
	}

	public Object getKind() {
		return symbol;
	}

	public Object getText() {
		return symbol + " crosses " + price;
	}

	public Object getSound() {
		return primary ? trader.common.AlertSound.PRIMARY : trader.common.AlertSound.SECONDARY;
	}
}
