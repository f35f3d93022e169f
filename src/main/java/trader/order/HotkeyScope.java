package trader.order;

import trader.action.OrderSource;

/**
 * Where a hotkey acts: the window kind whose hotkeys it belongs to, also named as the source of
 * the orders its actions make.
 */
public class HotkeyScope implements OrderSource {
	public static final HotkeyScope SIDECAR = new HotkeyScope("SIDECAR");

	private final String name;

	private HotkeyScope(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
