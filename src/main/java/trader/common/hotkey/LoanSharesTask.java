package trader.common.hotkey;

import pelbetec.LoanSharesAction;
import pelbetec.selection.SelectionRecord;

public class LoanSharesTask {
	public LoanSharesTask() {
	}

	public LoanSharesTask(HotkeyHandler a0, LoanSharesAction a1, SelectionRecord[] a2) {
	}
}
