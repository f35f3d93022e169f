/*
 * A scanner panel embedded in a sidecar tab. It wraps the scanner table in a scroll pane with the
 * sidecar background and adds a popup edit menu and a sidecar hotkey handler. Window, title and
 * owner queries are delegated to its SidecarScannerPage. Before scanning it can move template
 * exchanges the exchange catalog does not offer into a disabled list, and it can switch the page
 * to another template by index. Many Tabable callbacks are left empty or return null.
 */
package scanner.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowEvent;

import javax.swing.JScrollPane;

import jclient.ClientApplication;
import jclient.GridCellPanel;
import jclient.SelectionContext;
import jclient.WindowPlacer;

import jcolumn.Layout;

import pelbetec.ThemedPopupMenu;
import pelbetec.selection.Context;

import belvalio.ScannerContent;

import veldaren.sidecar.SidecarWindow;
import veldaren.wintab.TabMode;
import veldaren.wintab.TabOwner;
import veldaren.wintab.Tabable;
import veldaren.wintab.grid.WintabViewMode;

import jutils.ArString;
import jutils.Logger;

import scanner.AbstractScannerPanel;
import scanner.ScanTypeList;
import scanner.ScannerColumnModel;
import scanner.ScannerEvent;
import scanner.ScannerFilterPanel;
import scanner.ScannerPart;
import scanner.ScannerTable;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.action.ActionMenuItem;
import trader.action.WindowAction;
import trader.common.PanelStyles;
import trader.common.hotkey.HotkeyHandler;
import trader.order.HotkeyScopes;
import trader.qx.CustomRootPaneUI;
import trader.tab.ShowFiltersTransition;
import trader.tab.TabWindow;

@SuppressWarnings( "serial" )
public class SidecarScannerPanel extends AbstractScannerPanel implements Tabable {
	
	private final SidecarScannerPage owner;
	private final SidecarScannerTab tab;

	@Override
	public SelectionContext createSelectionContext() {
		// Built from the table's current selection and rows, the current request and the
		// scanner-page context, with this panel as the source.
		return new SelectionContext( getScannerTable().getSelection(),
				getScannerTable().getTableModel().getRows(), 
                getRequest(), 
                Context.SCANNER_PAGE,
                this
		);
	}
	
	public SidecarScannerPage getOwner() { return owner; }

	@Override
	public boolean isResizable() { return true; }
	@Override
	public boolean isMovable() { return true; }
	@Override
	public boolean isSidecar() { return true; }

	/**
	 * setupHotkeys runs last because it attaches its listener to scrollPane, which
	 * buildContentPane sets; buildContentPane must have run by this point.
	 */
	public SidecarScannerPanel( SidecarScannerTab tab, SidecarScannerPage owner, ScannerContent content, final boolean showScanParameters, Layout layout ) {
		super( content, PanelStyles.SIDECAR, showScanParameters, layout );
		this.owner = owner;
		this.tab = tab;
		getHeaderPanel().setBackground( CustomRootPaneUI.BACKGROUND );
		getFooterPanel().setBackground( CustomRootPaneUI.BACKGROUND );
		setCompact( true );
		setupHotkeys();
	}

	@Override
	protected HotkeyHandler createHotkeyHandler() {
		return new SidecarHotkeyHandler( this, getScannerTable(), HotkeyScopes.SCANNER, this );
	}

	// popup menu shown on the scroll pane's viewport
	private void setupHotkeys() {
		// The single menu item edits the template of the owning tab. The menu is attached to the
		// viewport, not to the table.
		final ThemedPopupMenu menu = new ThemedPopupMenu();
		menu.setThemeKey( "Classic" );
		menu.add( new ActionMenuItem(null,
				new EditSidecarScannerAction( tab ) ) );
		scrollPane.getViewport().addMouseListener( new SidecarPopupMenuMouseAdapter( this, menu ) );
	}

	/**
	 * Has no initializer, so a value assigned while the superclass constructor runs is not reset
	 * by this class's field initialization.
	 */
	private JScrollPane scrollPane;

	@Override
	protected void buildContentPane() {
		scrollPane = new JScrollPane( getTable(), 22/*JScrollPane.VERTICAL_SCROLLBAR_ALWAYS*/, 30/*JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED*/ );
		scrollPane.setBackground( CustomRootPaneUI.BACKGROUND );
		scrollPane.getViewport().setBackground( CustomRootPaneUI.BACKGROUND );
		getCenterPanel().add( scrollPane, BorderLayout.CENTER );
		registerScrollPane( scrollPane );
		// The center panel, now holding the scroll pane, is wrapped in a ShowFiltersTransition
		// panel stored as transitionPanel.
		transitionPanel = new ShowFiltersTransition( this, new BorderLayout() );
		transitionPanel.add( getCenterPanel(), BorderLayout.CENTER );
	}

	@Override
	protected ScannerColumnModel createColumnModel( Layout layout ) {
		return new SidecarScannerTabable( layout, this );
	}
	@Override
	protected ScannerTable createTable( GridCellPanel cellPanel, AbstractScannerPanel panel ){
		return new SidecarScannerTable( cellPanel, panel );
	}

	// drops requested exchanges that are not available
	@Override
	protected void validateExchanges() {
		final SidecarScannerContent content = getOwner().getContent();
		// Read-only content, a disabled template, a template without an exchange filter, or
		// Flags.enabled() being false all leave the template unchanged.
		if(content.isReadOnly()){
			return;
		}

		final SidecarScannerTemplate template = content.getTemplate();
		if(!template.isEnabled() || !template.hasExchangeFilter()){
			return;
		}

		if(Flags.enabled()){
			final ArString available = ClientApplication.current().getSidecarScanners().getExchangeCatalog().getAvailableExchanges(template);
			final ArString requested = template.getExchanges();
			final ArString intersected = requested.intersect(available);
			// An intersection that is exactly "ALL", or one that is empty, also leaves the
			// template untouched.
			final boolean allAvailable = intersected.size()==1 && intersected.contains( "ALL" );
			if( allAvailable || intersected.isEmpty() ){
				return;
			}
			// Example: requested {A, B, C} and available {A, B} intersect to {A, B}, so the
			// disabled list becomes {C}. The template is then saved with this panel as the second
			// argument.
			final ArString disabled = requested.copy();
			disabled.removeAll( intersected );
			template.setDisabledExchanges( disabled );
			ClientApplication.current().getSidecarScanners().getTemplates().saveTemplate( template, this);
		}
	}

	public TabWindow getOwnerWindow() {
		return getWindow();
	}
	public Component getTitleComponent() {
		return getHeaderPanel();
	}
	public TabMode getTabMode() {
		return TabMode.DEFAULT;
	}

	@Override
	protected void onVisibilityChanged( boolean isActive ) {
	}

	@Override
	public void onTitleChanged( String title ) {
		owner.setTitle( title );
	}

	public Component getWindowComponent() {
		return getOwnerWindow();
	}

	public void attach( Component component ) { }

	@Override
	protected void restoreState(  ) { }

	@Override
	public WindowAction createCloseAction( TabWindow window, Runnable runnable ) {
	   return null;
	}

	/**
	 * The window is placed on screen before it is made visible and raised.
	 */
	public void onTabableReady() {
		WindowPlacer.placeOnScreen( getWindow() );
		TabWindow window = getWindow();
		window.setVisible(true);
		window.toFront();
	}

	/**
	 * The window belongs to the owning page; getOwnerWindow, getWindowComponent and
	 * getFocusComponent all resolve to it.
	 */
	@Override
	public TabWindow getWindow() {
		return owner.getWindow();
	}

	@Override
	public Component getFocusComponent() {
		return getWindow();
	}

	public TabOwner getTabOwner() {
		return getOwner();
	}

	public void resetState() { }

	public ScannerPart getScannerView() { return null; }
	public ScannerPart getScannerModel() { return null; }
	public ScannerFilterPanel getFilterPanel() { return null; }

	public void cleanup() { }

	@Override
	public void onWindowEvent( WindowEvent event ) {
		super.onWindowEvent( event );
		if( event.getOppositeWindow() instanceof SidecarWindow ){
			return;
		}
		getTable().clearSelection();
	}

	@Override
	public ScanTypeList getScanTypes() {
		return getScanParameters().getResponse().getAllScanTypes();
	}

	public void setViewMode( WintabViewMode viewMode ) { }
	@Override
	public boolean isEmbedded() { return true; }
	@Override
	public void updateView(){
	}

	@Override
	public void handleEvent( ScannerEvent event ) { }

	@Override
	public Component getToolbar() { return null; }

	@Override
	public void onActivated( final boolean active ) {
		// The current request's location is selected in the response's location tree before the
		// superclass activation runs.
		getScanParameters().getResponse().getLocationTree().select( getRequest().getLocationCode() );
		super.onActivated( active );
	}

	@Override
	public void initialize() {
		 // The table is initialized before a refresh is scheduled.
		 initializeTable();
		 scheduleRefresh();
	}

	public void scheduleRefresh(){
		// A ScannerRefreshTask is queued through Logger.invokeLater only when the content has auto
		// refresh turned on; otherwise nothing is scheduled.
		if(getOwner().getContent().isAutoRefresh()){
			Logger.invokeLater(new ScannerRefreshTask(this));
		}
	}

	/**
	 * Does nothing unless Flags.enabled(). For an index with no template, an empty auto-created
	 * template with that id is added, and the page keeps its current content. For an existing
	 * template, new content is created, given the current placement, and set on the page.
	 */
	private void loadTemplate( final int index ){
		if(!Flags.enabled()){return;}
		SidecarScannerTemplate template = ClientApplication.current().getSidecarScanners().getTemplates().findTemplate(Integer.valueOf(index), true);
		if(template == null){
			template = new SidecarScannerTemplate();
			template.setId(Integer.valueOf(index));
			template.setAutoCreated(true);
			ClientApplication.current().getSidecarScanners().getTemplates().addTemplate((Component)null, template);
		}else{
			final SidecarScannerContent content = ClientApplication.current().getSidecarScanners().createContent(template);
			content.setPlacement(getOwner().getContent().getPlacement());
			getOwner().setContent(content);
		}
	}

	/**
	 * Package-level entry point to the private loadTemplate.
	 */
	static void loadTemplateFor( SidecarScannerPanel panel, int index ){
		panel.loadTemplate( index );
	}
}
