package veldaren.wintab;

import pelbetec.HotkeyMgr;
import trader.action.BaseAction;

public class WintabConfigAction {

	public static BaseAction create(HotkeyMgr p0, WintabContext p1) {
		return null;
	}
}
