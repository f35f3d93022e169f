package trader.order;

/**
 * Where the hotkeys of a window send their orders from.
 */
public class HotkeyCategory {

	public static final OrderSource TIME_SALES = OrderSource.TIME_SALES;
}
