package trader.common.hotkey;

import pelbetec.PreBorrowSharesAction;
import pelbetec.selection.QuantifiedSelection;

public class PreBorrowTask {
	public PreBorrowTask() {
	}

	public PreBorrowTask(HotkeyHandler a0, QuantifiedSelection a1, PreBorrowSharesAction a2) {
	}
}
