package scanner.sidecar;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jcolumn.Columns;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import scanner.ScannerTable;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.HotkeyConfig;
import trader.order.OrderSource;

/**
 * The hotkeys of a sidecar scanner panel: Ctrl+E edits the tab's template; orders made from the
 * panel's rows come from the scanner.
 */
class SidecarHotkeyHandler extends HotkeyHandler
{
	static final int EDIT_KEY = KeyEvent.VK_E;
	static final int EDIT_MODIFIERS = InputEvent.CTRL_DOWN_MASK;

	private final SidecarScannerPanel panel;
	private final ScannerTable table;
	private final HotkeyMgr hotkeyMgr;

	SidecarHotkeyHandler(final SidecarScannerPanel panel, ScannerTable table, OrderSource source, SidecarScannerPanel owner)
	{
		super(source);
		this.panel = owner != null ? owner : panel;
		this.table = table;
		this.hotkeyMgr = new HotkeyMgr(HotkeyConfig.SIDECAR) {
			@Override
			public void initHotkeys()
			{
				addHotkey(new Hotkey(EDIT_KEY, EDIT_MODIFIERS, new EditSidecarScannerAction(SidecarHotkeyHandler.this.panel.getOwner().getTab())));
			}

			// the scanner's own keys only
			@Override
			public void loadUserHotkeys()
			{
			}
		};
		hotkeyMgr.initHotkeys();
	}

	public JFrame getFrame()
	{
		Window window = SwingUtilities.getWindowAncestor(panel);
		return window instanceof JFrame ? (JFrame) window : null;
	}

	public void refresh()
	{
		panel.refresh();
	}

	public HotkeyMgr getHotkeyMgr()
	{
		return hotkeyMgr;
	}

	/** The layout columns of the panel's table. */
	public Columns getColumns()
	{
		return table.columnLayout() == null ? new Columns() : table.columnLayout().getColumns();
	}

	public Context getSelectionContext()
	{
		return Context.SCANNER_PAGE;
	}

	public Context getActiveContext()
	{
		return Context.SCANNER_PAGE;
	}
}
