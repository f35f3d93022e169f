package pelbetec;

import trader.action.ContextAction;

public class ReturnSharesAction {

	public static final ReturnSharesAction DEFINITION = new ReturnSharesAction();

	public ContextAction createAction(HotkeyMgr p0) {
		return null;
	}
}
