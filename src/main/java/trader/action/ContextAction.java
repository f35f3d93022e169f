package trader.action;

import pelbetec.HotkeyMgr;
import pelbetec.LoanSharesAction;
import pelbetec.PreBorrowSharesAction;

public class ContextAction {

	public ContextAction() {
	}

	public ContextAction(PreBorrowSharesAction p0, HotkeyMgr p1) {
	}

	public ContextAction(LoanSharesAction p0, HotkeyMgr p1) {
	}
}
