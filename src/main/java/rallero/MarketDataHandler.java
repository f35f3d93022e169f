package rallero;

/**
 * A handler of one generic tick; handlers sort by tick code, then by what they add.
 */
public interface MarketDataHandler extends Comparable<Object> {
	int getTickCode();

	int compareWith(MarketDataHandler other);
}
