package pelbetec;

import trader.common.hotkey.HotkeyContext;

/**
 * A window with hotkeys of its own.
 */
public interface HotkeyOwner {
    HotkeyContext getHotkeyContext();

    HotkeyMgr getHotkeyManager();
}
