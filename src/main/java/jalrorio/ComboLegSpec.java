/*
 * Describes one combo leg: open, closed and primary flags, ratio, buy side, and exchange,
 * multiplier and trading class strings.
 */
package jalrorio;

public interface ComboLegSpec {
    public abstract boolean isOpen();
    public abstract boolean isClosed();
    public abstract boolean isPrimary();
    public abstract int getRatio();
    public abstract boolean isBuy();
    public abstract String getExchange();
	public abstract String getMultiplier();
	public abstract String getTradingClass();
}
