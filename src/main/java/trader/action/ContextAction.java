package trader.action;

import pelbetec.HotkeyMgr;
import pelbetec.LoanSharesAction;
import pelbetec.PreBorrowSharesAction;

public class ContextAction {

	public ContextAction() {
	}

	public ContextAction(PreBorrowSharesAction action, HotkeyMgr hotkeys) {
	}

	public ContextAction(LoanSharesAction action, HotkeyMgr hotkeys) {
	}
}
