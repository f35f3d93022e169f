package feature.fx.matrix;

import java.awt.Component;

import javax.swing.JScrollPane;

import jclient.ClientApplication;
import jclient.GridCellPanel;

import veldaren.wintab.EmptyWintabDisplay;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabDisplay;
import veldaren.wintab.WintabHost;
import veldaren.wintab.grid.WintabViewMode;

import trader.tab.TabFrame;

/**
 * Holds the FX matrix window's grid: the table over the content's currencies, in a scroll pane.
 */
class FxMatrixTableHolder implements WintabHost, FxMatrixAccess
{
	private final FxMatrixWindow context;
	private final FxMatrixTable table;
	private final JScrollPane view;
	private final WintabDisplay display = new EmptyWintabDisplay();
	private Component tabView;
	private WintabViewMode viewMode = WintabViewMode.FULL;
	private boolean locked;
	
	FxMatrixTableHolder(final FxMatrixWindow context)
	{
		this.context = context;
		final FxMatrixContent content = (FxMatrixContent)context.getContent();
		table = new FxMatrixTable(new FxMatrixTableModel(content.getSymbols()), this);
		view = new JScrollPane(table);
		view.getViewport().setBackground(FxMatrixCellRenderer.CELL_BACKGROUND);
		view.setTransferHandler(table.getTransferHandler());
		tabView = view;
	}
	
	static ClientApplication getApplication()
	{
		return ClientApplication.getInstance();
	}
	
	public FxMatrixTable getTable()
	{
		return table;
	}
	
	public GridCellPanel getClient()
	{
		return null;
	}
	
	public TabFrame getWindowHost()
	{
		return null;
	}
	
	public WintabContext getContext()
	{
		return context;
	}
	
	public Component getView()
	{
		return view;
	}
	
	public WintabDisplay getDisplay()
	{
		return display;
	}
	
	public Component getTabView()
	{
		return tabView;
	}
	
	public void setTabView(final Component view)
	{
		tabView = view;
	}
	
	public void setViewMode(final WintabViewMode mode)
	{
		viewMode = mode;
	}
	
	public WintabViewMode getViewMode()
	{
		return viewMode;
	}
	
	public void setFlag(final boolean lock)
	{
		locked = lock;
	}
	
	public boolean isLocked()
	{
		return locked;
	}
	
	/** The grid starts following its rates. */
	public void onTabableReady()
	{
		FxMatrixTable.modelOf(table).start();
	}
}
