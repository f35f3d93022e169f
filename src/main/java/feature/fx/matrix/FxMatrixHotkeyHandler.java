package feature.fx.matrix;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyHandler;

/**
 * The FX matrix window's hotkeys: the application's general hotkeys, acting on the selected
 * pair.
 */
class FxMatrixHotkeyHandler extends HotkeyHandler
{
	final FxMatrixWindow window;
	
	FxMatrixHotkeyHandler(final FxMatrixWindow window)
	{
		super(ClientApplication.getInstance(), (trader.order.OrderSource)null);
		this.window = window;
	}
	
	@Override
	public JFrame getFrame()
	{
		final FxMatrixTable table = FxMatrixWindow.viewHolderOf(window).getTable();
		return table == null ? null : (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, table);
	}
	
	@Override
	public void refresh()
	{
		final FxMatrixTable table = FxMatrixWindow.viewHolderOf(window).getTable();
		if(table != null)
			table.repaint();
	}
	
	@Override
	public HotkeyMgr getHotkeyMgr()
	{
		return window.getHotkeyManager();
	}
	
	@Override
	public Columns getColumns()
	{
		// the matrix shows no quote columns: an empty set, as the tape's and price history's hotkeys give
		return new Columns();
	}
	
	@Override
	public Context getSelectionContext()
	{
		return Context.FX_MATRIX;
	}
	
	@Override
	public Context getActiveContext()
	{
		return Context.FX_MATRIX;
	}
}
