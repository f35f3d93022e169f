package trader.rebalance.menu;

import jclient.ClientApplication;

import pelbetec.HotkeyMgr;

/**
 * The context of the rebalance menu: the hotkeys of the advisor windows.
 */
class AppContext {
	private static final AppContext INSTANCE = new AppContext();

	static AppContext getInstance() {
		return INSTANCE;
	}

	HotkeyMgr getHotkeyManager() {
		return ClientApplication.getInstance().getHotkeyManager();
	}
}
