package trader.common.hotkey;

import javax.swing.JFrame;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

public class DefaultHotkeyHandler extends HotkeyHandler {
	public DefaultHotkeyHandler() {
		super((trader.order.OrderSource) null);
	}

	public Context getActiveContext() {
		return null;
	}

	public Context getSelectionContext() {
		return null;
	}

	public Columns getColumns() {
		return null;
	}

	public HotkeyMgr getHotkeyMgr() {
		return null;
	}

	public void refresh() {
	}

	public JFrame getFrame() {
		return null;
	}
}
