package norrivio.attribs.hedging;

/**
 * The kind of hedge an order's attributes ask for.
 */
public enum HedgingTypeEnum {
	DELTA, FX
}
