package pelbetec;

import trader.common.hotkey.HotkeyHandler;

/**
 * A window whose hotkeys go to its own handler.
 */
public interface HotkeyRegistryOwner {
    HotkeyHandler getHotkeyHandler();

    /** The handler whose hotkeys the window registers: its own. */
    default HotkeyHandler getHotkeyRegistry() {
        return getHotkeyHandler();
    }
}
