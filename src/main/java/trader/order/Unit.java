package trader.order;

/**
 * What an order's quantity counts: shares, or a cash amount.
 */
public enum Unit {
	SHARES, AMOUNT
}
