package rallero;

/**
 * What a trade tick changed: its price, its size, or both.
 */
public interface PriceSizeChange {
	boolean priceChanged();

	boolean sizeChanged();
}
