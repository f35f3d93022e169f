/*
 * Tab page that hosts the rollover options tool. Its fields build a hotkey handler, a selection
 * handler, an order activity, a matcher and a filter, and join them in an activity manager with a
 * view and a controller. The constructor applies saved settings and adds the page to the tab
 * frame. Lifecycle calls such as activation, fonts, availability and removal go to both the
 * controller and the activity manager, and active order codes from position events go to the
 * controller.
 */
package feature.optionhedger.rollover;

import feature.messages.MessageFactory;

import investment.analysis.Position2;
import investment.analysis.PositionListener;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import belvalio.AbstractContent;

import jtable.layout.JTableLattice;

import jutils.Logger;

import trader.action.ActionException;
import trader.action.ActionTarget;
import trader.action.TabAction;
import trader.common.ActionContext;
import trader.common.ActionContexts;
import trader.common.PageType;
import trader.common.activity.ActivityManager;
import trader.common.activity.ActivityState;
import trader.common.activity.ActivityView;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.TabController;
import trader.tab.TabFrame;
import trader.tab.TabPage;
import trader.tab.TabPlacement;
import trader.tab.Tabable;

public class RolloverOptionsPage extends TabPage implements ActionTarget, PositionListener {

	public static final ActionContext ACTION_CONTEXT = ActionContexts.ROLLOVER_OPTIONS;

	/**
	 * Field initializers run top to bottom, and later ones use earlier ones: hotkeySelection uses
	 * hotkey, and activityView uses activityManager. Their order therefore matters.
	 */
	private final RolloverHotkey hotkey = new RolloverHotkey(this);
	private final SelectionHandler hotkeySelection = new SelectionHandler(hotkey, Context.ROLLOVER_OPTIONS);
	private final RolloverOrderActivity orderActivity = new RolloverOrderActivity();
	private final RolloverOrderMatcher orderMatcher = new RolloverOrderMatcher();
	private final RolloverOrderFilter orderFilter = new RolloverOrderFilter(this);
	/**
	 * The config gets this page before the constructor body runs; it only stores the page and
	 * reads the matcher, activity, filter and hotkeys later through the static getters.
	 */
	private final ActivityManager activityManager = new ActivityManager(
			new RolloverActivityConfig(this));
	private final ActivityView activityView = activityManager.createView(this,
			getConfig().getActivitySettings(), JTableLattice.DEFAULT);
	private final RolloverController controller = new RolloverController(this);
	private final ActivityState activityState;

	static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	static RolloverOptionsConfig getConfig() {
		return getClient().getConfiguration().getPageConfigs().getRolloverOptionsConfig();
	}

	public RolloverOptionsPage(TabFrame container, RolloverOptionsContent content) {
		super(content);
		activityManager.setSelectionHandler(hotkeySelection);
		// activityState is the only field set in the constructor body, because it is created after
		// the selection handler is attached and needs the controller's settings.
		activityState = activityManager.createState(controller.settings());
		applySettingsToViews();
		container.addTab(this, TabPlacement.DEFAULT);
		// Only in MODE 0 does the page show a hidden container and queue a NewsItem for itself.
		if (RolloverController.MODE == 0){
			if (!container.isVisible()) {
				container.setVisible(true);
			}
		    Logger.invokeLater(new NewsItem(this));
		}
	}

	public void registerListener() {
		ClientApplication client = getClient();
		// In MODE 0, a disposed client gets no listener. Otherwise the page registers with the
		// client's position service to receive position events.
		if (RolloverController.MODE == 0){
			if (client.isDisposed()) {
				return;
			}
	        client = getClient();
		}
		client.getPositionService().getListenerRegistry().register(this);
	}

	public RolloverOptionsContent getContent() {
		// This calls the superclass getter directly because this class's own getSettingsContent
		// delegates back here and would recurse.
		return (RolloverOptionsContent) super.getSettingsContent();
	}

	public ActivityManager getActivityManager() {
		return activityManager;
	}

	public RolloverOrderActivity getOrderActivity() {
		return orderActivity;
	}

	public ActivityView getActivityView() {
		return activityView;
	}

	public ActivityState getActivityState() {
		return activityState;
	}

	public SelectionHandler getHotkeySelection() {
		return hotkeySelection;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return hotkey;
	}

	@Override
	public boolean isDetachable() {
		return false;
	}

	@Override
	public TabController getController() {
		return controller;
	}

	@Override
	public void setActive(boolean enable) {
		controller.setActive(enable);
		activityManager.setActivityEnabled(enable);
	}

	@Override
	public void applyFont(Font font) {
		controller.applyFont(font);
		activityManager.applyActivityFont(font);
	}

	@Override
	public void setAvailable(boolean enable) {
		activityManager.setActivityAvailable(enable);
		controller.setAvailable(enable);
	}

	@Override
	public PageType getPageType() {
		return PageType.TOOL;
	}

	public void resetController() {
		controller.reset();
	}

	public void runActivity() throws ActionException {
		getActivityManager().start();
	}

	@Override
	public ActionContext getActionContext() {
		return ACTION_CONTEXT;
	}

	void applySettingsToViews() {
		activityView.applySettings();
		controller.settings().applySettings();
		// Settings load into the activity view, then the controller's settings, then the
		// controller's content; saveSettings stores them in the same order.
		controller.applyContent(getContent());
	}

	// save contents of all panels to content block
	@Override
	public void saveSettings() {
		activityView.scrapeSettings();
		controller.settings().scrapeSettings();
		// Content is stored twice, into the page's own content and into the shared config content,
		// both with the flag false.
		controller.storeContent(getContent(), false);
		controller.storeContent(getConfig().getContent(),
				false);
	}

	@Override
	public JMenuBar getMenuBar() {
		return null;
	}

	@Override
	public JPopupMenu getPopupMenu() {
		return null;
	}

	@Override
	public String getTitle() {
		return Language.get("Rollover_Options");
	}

	@Override
	public String getTooltip() {
		return null;
	}

	@Override
	public JToolBar getToolBar() {
		return null;
	}

	@Override
	public boolean hasActiveOrders() {
		// True when the client's order registry holds any order for this page's order activity.
		return getClient().getOrderRegistry().hasOrders(orderActivity);
	}

	@Override
	public Tabable.ConfirmPageDeleteQuery confirmDelete(boolean canDeleteInOffering, boolean saveConfiguration) {
		// In MODE 0 with no active orders, the page is removed without asking. With active orders,
		// canDeleteInOffering takes the value of saveConfiguration and picks the prompt: true asks
		// through MessageFactory, false shows a confirm dialog on the page frame. A yes deletes
		// the page with its orders. A no, or any MODE other than 0, gives DO_NOT_DELETE.
		if (RolloverController.MODE == 0){
			if (!hasActiveOrders()) {
				return Tabable.ConfirmPageDeleteQuery.DELETE_PAGE_ONLY;
			}
			canDeleteInOffering = saveConfiguration;
		}
		boolean saveConfigurationAllowed = false;
		if (RolloverController.MODE == 0){
			saveConfigurationAllowed = canDeleteInOffering ? MessageFactory.INSTANCE.confirmDelete()
					: Logger.confirm((Component) getFrame(), getDeleteConfirmationText());
		}
		return (saveConfigurationAllowed) ? Tabable.ConfirmPageDeleteQuery.DELETE_PAGE_WITH_ORDERS
				: Tabable.ConfirmPageDeleteQuery.DO_NOT_DELETE;
	}

	@Override
	public void onRemoved(TabFrame container) {
		// Undoes registerListener and releases the controller before the superclass removal runs.
		getClient().getPositionService().getListenerRegistry().unregister(this);
		controller.release();
		super.onRemoved(container);
	}

	@Override
	public boolean ownsOrder(ErrorCodes error) {
		// The order filter relies on this to keep only positions whose codes the controller
		// handles.
		return controller.handlesOrder(error);
	}

	public void onOrderEvent(Position2 position) {
		ErrorCodes positionOrder = position.getErrorCodes();
		// In MODE 0, a position without error codes is ignored; only active codes reach the
		// controller, passed as their code value.
		if ((RolloverController.MODE == 0) && (positionOrder == null)) {
			return;
		}
		if (position.getErrorCodes().isActive()) {
			controller.onOrder(position.getErrorCodes().getCode());
		}
	}

	@Override
	public AbstractContent getSettingsContent() {
		return getContent();
	}

	public SelectionProvider getSelectionProvider() {
		return getHotkeySelection();
	}

	@Override
	public boolean canPrint() {
		return false;
	}

	@Override
	public boolean canExport() {
		return false;
	}

	@Override
	public boolean canLink() {
		return false;
	}

	@Override
	public TabAction createAction(TabFrame container, Runnable activator) {
		return null;
	}

	@Override
	public boolean isClosable() {
		return true;
	}

	/**
	 * These static accessors let package classes such as RolloverActivityConfig and RolloverHotkey
	 * reach the page's private parts.
	 */
	static ActivityManager getActivityManagerOf(RolloverOptionsPage page) {
		return page.activityManager;
	}

	static RolloverOrderActivity getOrderActivityOf(RolloverOptionsPage page) {
		return page.orderActivity;
	}

	static RolloverOrderMatcher getOrderMatcherOf(RolloverOptionsPage page) {
		return page.orderMatcher;
	}

	static RolloverOrderFilter getOrderFilterOf(RolloverOptionsPage page) {
		return page.orderFilter;
	}

	static RolloverHotkey getHotkeysOf(RolloverOptionsPage page) {
		return page.hotkey;
	}
}
