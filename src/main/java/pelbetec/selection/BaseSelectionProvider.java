package pelbetec.selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * A window's selection provider: its hotkeys act on the selections it collects from its table.
 */
public abstract class BaseSelectionProvider implements SelectionProvider {

	private final HotkeyHandler hotkeyHandler;
	private final Context context;
	private boolean destroyed;

	protected BaseSelectionProvider(HotkeyHandler hotkeyHandler, Context context) {
		this.hotkeyHandler = hotkeyHandler;
		this.context = context;
	}

	/** The window's current selections. */
	public abstract Selection[] collectSelections();

	/** The current selections; none once the provider is destroyed. */
	public Selection[] getSelections() {
		return destroyed ? new Selection[0] : collectSelections();
	}

	public HotkeyHandler getHotkeyHandler() {
		return hotkeyHandler;
	}

	public Context getContext() {
		return context;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void destroy() {
		destroyed = true;
	}
}
