/*
 * A sidecar scanner tab that shows the content of its SidecarScannerPage through a
 * SidecarScannerPanel2 controller, which holds the tab's scanner panels. Construction creates the
 * controller, sets it as the view, and presents the content with a SidecarLifecycle. A
 * SidecarUpdater, created through createUpdaterFor, drives refreshes. refresh does nothing until
 * an updater exists, and the updater is disposed when the tabable is removed or the tab is
 * destroyed. The active flag is stored so it can be reapplied to the controller after a content
 * change that does not keep state.
 */
package scanner.sidecar;

import java.awt.event.WindowEvent;
import java.util.List;

import jclient.ClientApplication;
import jclient.DataProvider;
import jclient.GridCellPanel;
import jclient.WindowPlacer;

import belvalio.AbstractContent;

import veldaren.wintab.TabMode;
import veldaren.wintab.TabOwner;
import veldaren.wintab.WintabTab;

import jutils.Logger;

import feature.group.GroupWindow;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.common.TabType;
import trader.common.TabTypes;
import trader.common.tag.DateTimeTags;
import trader.common.ui.ContentPresenter;
import trader.configuration.data.TraderConfig;
import trader.tab.TabWindow;

import obtator.jutils.thread.DelayedRunner;

@SuppressWarnings( { "rawtypes", "serial" } )
public class SidecarScannerTab extends WintabTab {
	
	public SidecarScannerPage getOwner() {
		return owner;		
	}

	@Override
	protected TraderConfig getTraderConfig() {
		return getApplication().getSettings().getConfiguration().getTraderConfig();
	}

	@Override
	public TabType getTabType() {
		return TabTypes.SIDECAR_SCANNER;
	}

	@Override
	public String getTypeName() {
		return DateTimeTags.SIDECAR_SCANNER.getText();
	}

	@Override
	public boolean isDetachable() {
		return true;
	}

	@Override
	public boolean isResizable() {
		return true;
	}

	@Override
	public boolean isMovable() {
		return true;
	}

	@Override
	public boolean isSidecar() {
		return true;
	}
	
	public List getItems() {return controller.getTabables();}

	public SidecarScannerPage getSidecarPage() {
		return owner;
	}
	
	private final SidecarScannerPage owner;
	private final SidecarScannerPanel2 controller;
	private final DelayedRunner timer = DelayedRunner.create( 1000, new SidecarTabRefresher(this) );
	
	private SidecarUpdater updater;
	// The last value passed to setTabActive. updateContent reapplies it when a change does not
	// keep state.
	private boolean active;

	// The controller must exist before setView and showContent, which hands it to
	// ContentPresenter.
	SidecarScannerTab(final SidecarScannerPage owner, final SidecarScannerContent content, boolean defaultContent) {
		super(owner);
		this.owner = owner;		
		controller = createController(this, content, defaultContent);
		setView(controller);
		showContent(content, null);
	}
	
	@Override
	public void onTabableRemoved(){
		// Disposes and drops the updater, so later refresh calls do nothing until a new one is
		// created. A repeated call returns at the null check.
		if( updater == null ){
			return;
		}
		updater.dispose();
		updater = null;
	}
	
	@Override
	public void destroy() {
		// Tears down the base tab, resets the controller, then disposes any updater.
		super.destroy();
		controller.reset();
		if( updater == null ){
			return;
		}
		updater.dispose();
	}
	
	@Override
	public void onDescriptionChanged(String description) {
		// Looks up the template by the content's template id, stores the new description, and
		// saves the template. An unknown id is ignored.
		SidecarScannerContent content = getContent();
		SidecarScannerTemplate template = getApplication().getSidecarScanners().getTemplates().getTemplate(Integer.valueOf(content.getTemplateId()));
		if( template == null ){
			return;
		}
		template.setDescription(description);
		getApplication().getSidecarScanners().getTemplates().saveTemplate(template, this);
	}
	
	@Override
	public void onTabableReady(){
		WindowPlacer.placeOnScreen(getWindow());
		TabWindow window = getWindow();
		// Unlike the panel's version, the window is restored before it is shown and raised.
		window.restore();
		window.setVisible(true);
		window.toFront();		
	}
	
	@Override
	public AbstractContent getTabContent() {
		return getContent();
	}	
	
	public SidecarScannerContent getContent() {
		return owner.getContent();
	}	
	
	public TabMode getTabMode(){
		return TabMode.DEFAULT;
	}
	
	@Override
	protected void setWindow( final TabWindow window, final boolean initializing){
		// Each new window receives the controller's selection after the base class has taken the
		// window.
		super.setWindow( window, initializing );
		controller.publishSelection( window );
	}	
	
	// Only a layout or template change reaches the controller. The controller then gets the stored
	// active flag back unless the change keeps state, and the tab refreshes. In every case the
	// owner window, if there is one, leaves the pending state.
	public void updateContent(SidecarScannerContent content, ContentChange change){
		if( change.isLayoutChanged() || change.isTemplateChanged()){
			controller.onContentChanged(content, change);
			if(!change.isStateKept()){
				controller.setActive(active);
			}
			refresh();
		}
		final TabWindow window = getOwnerWindow();
		if( window == null ){
			return;
		}
		window.setPending(false);
	}
	
	private SidecarScannerPanel2 createController(final SidecarScannerTab tab, final SidecarScannerContent content, final boolean defaultTemplate){
		return new SidecarScannerPanel2(this, tab, content, defaultTemplate);
	}
	
	@Override
	public String getTitle() {
		// Uses the content name when it is not empty, otherwise the generic scanner text.
		return Logger.isNotEmpty(getContent().getName()) ? getContent().getName() : DateTimeTags.SCANNER.getText();
	}
	
	String getSelectionText() {
		return controller.getSelectionText();
	}
	
	@Override
	public void setItemsEnabled(final boolean enable) {
		controller.setTabablesEnabled(enable);
	}
	
	@Override
	public void onWindowEvent(final WindowEvent e) {
		controller.handleWindowEvent(e);
	}

	public void editTemplate() {
		getApplication().getSidecarScanners().showEditor(getOwnerWindow(), getSidecarPage(), getContent().getTemplate());
	}
	
	@Override
	public void setTabActive(boolean isActive) {
		active = isActive;
		controller.setActive(isActive);
	}
	
	@Override
	public TabOwner getTabOwner() {
		return getOwner();
	}	

	@Override
	protected void onDeactivate(){
		// Deactivation triggers a refresh after the base handling.
		super.onDeactivate();
	    refresh();
	}
	
	public void refresh() {
		if( updater == null ){
			return;
		}
		updater.update();
	}

	public void setDescription(String description) {
	}

	@Override
	public GridCellPanel getCellPanel() {
		return controller.getPage();		
	}
	
	private SidecarUpdater createUpdater(DataProvider provider) {
		// The updater is stored so that refresh, onTabableRemoved and destroy act on it.
		updater = new SidecarUpdater(this, provider);
		return updater;
	}	
	
	private void showContent(AbstractContent content, GroupWindow group) {
		// Presents the content through the controller in the owner page's window, with a new
		// SidecarLifecycle bound to this tab and the default presentation mode.
		SidecarLifecycle lifecycle = new SidecarLifecycle(this);
		ContentPresenter.present(content, controller, owner.getWindow(), lifecycle, ContentPresenter.DEFAULT_MODE, true);
	}	
	
	private final SidecarTabDisplay display = new SidecarTabDisplay(this);

	public veldaren.wintab.WintabDisplay getDisplay() {
		return display;
	}

	/** The window of the tab's page. */
	@Override
	public TabWindow getWindow() {
		return owner.getWindow();
	}

	/** The scanner panels, one per scan of the content. */
	public List getPanels() {
		return controller.getTabables();
	}

	/** The page that makes the tab's content afresh: the manager's template listener. */
	DefaultTemplateListener getParentPanel() {
		return getApplication().getSidecarMgr().getTemplateListener();
	}

	SidecarScannerPage getSidecarOwner() {
		return owner;
	}

	/** What the panels are released from: this tab. */
	Object getTabableContext() {
		return this;
	}

	SidecarScannerPanel2 getController() {
		return controller;
	}

	// Package-level access to the private owner field.
	static SidecarScannerPage ownerOf(SidecarScannerTab tab) {
		return tab.owner;
	}	
	
	// Package-level access to the private createUpdater, which also stores the result on the tab.
	static SidecarUpdater createUpdaterFor(SidecarScannerTab tab, DataProvider provider) {
		return tab.createUpdater(provider);		
	}
	
	// This method and the three below all return the same getApplication() result under different
	// names.
	static ClientApplication getGlobalSettings(){
		return getApplication();
	}	
	static ClientApplication getMainSettings(){
		return getApplication();
	}
	static ClientApplication getSettingsBundle(){
		return getApplication();
	}
	static ClientApplication getSidecarSettings(){
		return getApplication();
	}
}
