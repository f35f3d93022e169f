package pelbetec;

import trader.action.ContextAction;

public class RerateAction {

	public static final RerateAction DEFINITION = new RerateAction();

	public ContextAction createAction(HotkeyMgr p0) {
		return null;
	}
}
