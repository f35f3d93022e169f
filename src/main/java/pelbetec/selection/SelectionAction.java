package pelbetec.selection;

import trader.common.hotkey.HotkeyHandler;

public class SelectionAction {

	public SelectionAction() {
	}

	public SelectionAction(HotkeyHandler p0, Context p1, SelectionScope p2) {
	}
}
