/*
 * Window context for the FX matrix tab: it owns the table holder, hotkey handler and selection
 * provider and answers the tab framework's queries for them, for configuration, hotkey manager and
 * transfer handler. Fixed answers give the FX matrix selection context, financial-data mode and
 * the configured title key, while model and layout state are null. Destroying it releases the
 * selection provider and the table model.
 */
package feature.fx.matrix;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import belvalio.AbstractContent;

import veldaren.wintab.LayoutState;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabHost;
import veldaren.wintab.WintabObservable;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

import obtator.trader.common.FocusAware;

import feature.configure.plugins.generic.ConfigKeys;

class FxMatrixWindow implements WintabContext, FocusAware
{
	private final FxMatrixContent content;
	private final FxMatrixTableHolder viewHolder;
	private final FxMatrixSelectionProvider selectionProvider;
	private final HotkeyHandler hotkeyHandler;
	
	/**
	 * Application lookups go through the client singleton at call time, so nothing is cached here.
	 */
	private final static ClientApplication app()
	{
		return ClientApplication.getInstance();
	}
	
	FxMatrixWindow(final FxMatrixContent content)
	{
		this.content = content;
		// The holder and hotkey handler are built before the selection provider, which needs the
		// handler; all three receive this window while it is still being built.
		viewHolder = new FxMatrixTableHolder(this);
		hotkeyHandler = new FxMatrixHotkeyHandler(this);
		selectionProvider = new FxMatrixSelectionProvider(this, hotkeyHandler);
	}
	
	@Override
	public SelectionProvider getSelectionProvider()
	{
		return selectionProvider;
	}
	
	@Override
	public HotkeyHandler getHotkeyHandler()
	{
		return hotkeyHandler;
	}
	
	@Override
	public AbstractContent getContent()
	{
		return content;
	}
	
	@Override
	public WintabObservable getModel()
	{
		return null;
	}
	
	@Override
	public LayoutState getLayoutState()
	{
		return null;
	}
	
	@Override
	public TraderConfig getConfig()
	{
		return app().getSession().getConfiguration().getTraderConfig();
	}
	
	@Override
	public WintabHost getHost()
	{
		return viewHolder;
	}
	
	@Override
	public ApplicationMode getAppMode()
	{
		return ApplicationMode.FINANCIAL_DATA;
	}
	
	@Override
	public Context getSelectionContext()
	{
		return Context.FX_MATRIX;
	}
	
	@Override
	public void activate() throws ActionException
	{
	}
	
	@Override
	public String getTitle()
	{
		return ConfigKeys.FX_MATRIX;
	}
	
	@Override
	public HotkeyMgr getHotkeyManager()
	{
		return app().getHotkeys().getManager();
	}
	
	@Override
	public TransferHandler getTransferHandler()
	{
		// Returns null while no table has been built, else the table's own handler.
		if(null == viewHolder)
			return null;
		if(null == viewHolder.getTable())
			return null;
		return viewHolder.getTable().getTransferHandler();
	}
	
	@Override
	public void destroy()
	{
		// The selection provider is released, and the grid's own market data.
		selectionProvider.destroy();
		FxMatrixTable.modelOf(viewHolder.getTable()).release();
	}
	
	@Override
	public void setSelectionSource(final SelectionSource selectionSource)
	{
	}
	
	/**
	 * Static accessor through which classes in this package, such as the selection provider, reach
	 * the private holder.
	 */
	static FxMatrixTableHolder viewHolderOf(final FxMatrixWindow window)
	{
		return window.viewHolder;
	}
	
}
