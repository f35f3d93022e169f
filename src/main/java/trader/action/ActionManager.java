package trader.action;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.ConfigType;

/**
 * The application's hotkeys: the manager of the general hotkeys and the handler that runs them.
 */
public class ActionManager {

	private final HotkeyMgr hotkeyMgr = new HotkeyMgr(ConfigType.N);

	public HotkeyMgr getHotkeyMgr() {
		return hotkeyMgr;
	}

	public HotkeyMgr getManager() {
		return hotkeyMgr;
	}

	public HotkeyHandler getHotkeyHandler() {
		return HotkeyHandler.DEFAULT_HANDLER;
	}
}
