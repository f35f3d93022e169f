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
		return new Columns();
	}

	/** The application's general hotkeys, which this handler runs. */
	public HotkeyMgr getHotkeyMgr() {
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		return app == null ? null : app.getActionManager().getHotkeyMgr();
	}

	public void refresh() {
	}

	public JFrame getFrame() {
		return jclient.ClientApplication.getMainFrame();
	}
}
