package trader.common.factory;

import java.awt.Font;

/**
 * A subsystem of the application that ApplicationFactory keeps: it saves and restores its
 * settings with the layout, follows font changes and is told of disconnects and shutdown.
 */
public interface ManagedWindow {

	default void checkObservers() {
	}

	default void destroy(boolean exiting) {
	}

	default void nullWindow() {
	}

	default void onDisconnected(boolean lost) {
	}

	default void restoreSettings(boolean keep) {
	}

	default void saveSettings() {
	}

	default void updateFont(Font font) {
	}
}
