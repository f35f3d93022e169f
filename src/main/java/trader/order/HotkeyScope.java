package trader.order;

/**
 * The order source of the sidecar windows, whose hotkeys are kept apart from the others.
 */
public class HotkeyScope {

	public static final OrderSource SIDECAR = OrderSource.SIDECAR;
}
