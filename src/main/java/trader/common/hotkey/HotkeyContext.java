package trader.common.hotkey;

import pelbetec.HotkeyMgr;

/**
 * A window's access to the hotkey manager its actions are created with.
 */
public interface HotkeyContext {

	HotkeyMgr getHotkeyMgr();
}
