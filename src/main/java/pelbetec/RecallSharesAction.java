package pelbetec;

import trader.action.ContextAction;

public class RecallSharesAction {

	public static final RecallSharesAction DEFINITION = new RecallSharesAction();

	public ContextAction createAction(HotkeyMgr p0) {
		return null;
	}
}
