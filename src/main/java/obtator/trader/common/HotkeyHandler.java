package obtator.trader.common;

/**
 * The hotkeys of one component, bound while it is shown.
 */
public interface HotkeyHandler {

	/** Takes the hotkeys off the component again. */
	void destroy();
}
