package trader.order;

/**
 * The order sources of the windows whose hotkeys are kept apart from the others.
 */
public class HotkeyScopes {

	public static final OrderSource PRICE_HISTORY = OrderSource.PRICE_HISTORY;
	public static final OrderSource SCANNER = OrderSource.SCANNER;
}
