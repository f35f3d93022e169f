package jclient;

import trader.permticket.PermTicketLauncher;
import trader.tab.TabFrameFactory;

public class Features {
	private final feature.models.checkbalance.ModelBalanceConfig modelBalanceConfig = new feature.models.checkbalance.ModelBalanceConfig();
	private final TimeAndSalesFeature timeAndSales = new TimeAndSalesFeature();
	private final feature.company.fundamentals.SectionsStore sectionsStore = new feature.company.fundamentals.SectionsStore();
	private final feature.company.fundamentals.SectionConfigurator sectionConfigurator = new feature.company.fundamentals.SectionConfigurator();

	/** The sections of the fundamentals display, as last saved. */
	public feature.company.fundamentals.SectionsStore getSectionsStore() {
		return sectionsStore;
	}

	/** Edits the fields of a fundamentals section. */
	public feature.company.fundamentals.SectionConfigurator getSectionConfigurator() {
		return sectionConfigurator;
	}

	/** Time and sales: its windows and the frames of the tapes. */
	public TimeAndSalesFeature getTimeAndSales() {
		return timeAndSales;
	}

	public feature.models.checkbalance.ModelBalanceConfig getModelBalanceConfig() {
		return modelBalanceConfig;
	}

	/** The advisor validation tab is offered. */
	public boolean isValidationSupported() {
		return true;
	}

	/** Advisor orders can be checked against the models' balance. */
	public boolean isBalanceCheckSupported() {
		return true;
	}

	/** The advisor may choose whether orders are checked strictly against the accounts. */
	public boolean isStrictAccountCheckSupported() {
		return true;
	}

	/** The orders item is offered in the rebalance menu. */
	public boolean isTradingItemVisible() {
		return true;
	}

	private final HotkeyOptions hotkeyOptions = new HotkeyOptions();

	public HotkeyOptions getHotkeyOptions() {
		return hotkeyOptions;
	}

	/** The hotkey options; restricted is a flag nothing sets. */
	public static class HotkeyOptions {
		private boolean restricted;

		public boolean isRestricted() {
			return restricted;
		}
	}

	/** Models may hold cash in currencies other than the base currency. */
	public boolean isMultiCurrency() {
		return true;
	}

	private final java.util.Set<feature.selector.SelectorConstants> disabled = java.util.EnumSet.noneOf(feature.selector.SelectorConstants.class);

	/** A contract's trading hours are asked for by the exchange schedule the server gave it, where it gave one. */
	public boolean useExchangeParamIds() {
		return true;
	}

	/** The FX trader's features (the FX matrix among them) are on. */
	public boolean isEnabled() {
		return isEnabled(feature.selector.SelectorConstants.FX_TRADER);
	}

	/** A feature is on unless it was switched off. */
	public boolean isEnabled(feature.selector.SelectorConstants feature) {
		synchronized (disabled) {
			return !disabled.contains(feature);
		}
	}

	public void setEnabled(feature.selector.SelectorConstants feature, boolean enabled) {
		synchronized (disabled) {
			if (enabled) {
				disabled.remove(feature);
			} else {
				disabled.add(feature);
			}
		}
	}

	/** The session offers price history windows unless the feature was switched off. */
	public boolean isPriceHistorySupported() {
		return isEnabled(feature.selector.SelectorConstants.PRICE_HISTORY);
	}

	private boolean minMax;

	/** The server gives advisors the least and largest positions of their accounts. */
	public boolean supportsMinMax() {
		return minMax;
	}

	public void setMinMaxSupported(boolean on) {
		minMax = on;
	}

	private boolean autoSaveModels;
	private boolean targetPercentages = true;
	private boolean accountCheck = true;

	/** A valid allocation of a model account is saved to its model by itself (off: by Save). */
	public boolean autoSaveModels() {
		return autoSaveModels;
	}

	public void setAutoSaveModels(boolean on) {
		autoSaveModels = on;
	}

	/** The rebalance window offers target percentages to save to and clear from models. */
	public boolean targetPercentagesEnabled() {
		return targetPercentages;
	}

	public void setTargetPercentagesEnabled(boolean on) {
		targetPercentages = on;
	}

	/** A rebalance refresh looks at the state of the account first. */
	public boolean isAccountCheckEnabled() {
		return accountCheck;
	}

	public void setAccountCheckEnabled(boolean on) {
		accountCheck = on;
	}

	public boolean isRecordFilterEnabled() {
		return false;
	}

	public boolean isCacheAllowed() {
		return false;
	}

	private volatile boolean healthReport;

	/** Whether the tape's tick queries are reported to the health log (off unless switched on). */
	public boolean isHealthReportEnabled() {
		return healthReport;
	}

	private final PermTicketLauncher permTicket = new PermTicketLauncher();

	public PermTicketLauncher getPermTicket() {
		return permTicket;
	}

	private final SlbLauncher slbLauncher = new SlbLauncher();

	public SlbLauncher getSlbLauncher() {
		return slbLauncher;
	}

	/** The tab frames' factory that the application factory made. */
	public TabFrameFactory getTabFrameFactory() {
		trader.common.factory.ApplicationFactory factory = ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
		return factory == null ? null : factory.getTabManager();
	}

	private final feature.integratedticket.IntegratedTicketManager integratedTicket = new feature.integratedticket.IntegratedTicketManager();

	@SuppressWarnings("unchecked")
	public <R> R getIntegratedTicket() {
		return (R) integratedTicket;
	}

	private final Fundamentals fundamentals = new Fundamentals();

	/** The fundamentals window of the program. */
	public Fundamentals getFundamentals() {
		return fundamentals;
	}

	private final ColumnTool columnTool = new ColumnTool();

	public ColumnTool getColumnTool() {
		return columnTool;
	}

	private final PortfolioTool portfolioTool = new PortfolioTool();

	public PortfolioTool getPortfolioTool() {
		return portfolioTool;
	}

	private final OrdersPanel ordersPanel = new OrdersPanel();

	public OrdersPanel getOrdersPanel() {
		return ordersPanel;
	}

	private final Alerts alerts = new Alerts();

	public Alerts getAlerts() {
		return alerts;
	}

	private final LinkedTool linkedTool = new LinkedTool();

	public LinkedTool getLinkedTool() {
		return linkedTool;
	}

	private final StreetCalendar streetCalendar = new StreetCalendar();

	public StreetCalendar getStreetCalendar() {
		return streetCalendar;
	}

	private final WindowGroups windowGroups = new WindowGroups();

	public WindowGroups getWindowGroups() {
		return windowGroups;
	}

	private final QuantityTool quantityTool = new QuantityTool();

	public QuantityTool getQuantityTool() {
		return quantityTool;
	}

	private final ActivityMonitor activityMonitor = new ActivityMonitor();

	public ActivityMonitor getActivityMonitor() {
		return activityMonitor;
	}

	/** Whether an unresolved routed entity is shown as a user destination (never set: false). */
	public boolean ob() {
		return false;
	}

	/** News goes over the HMDS connection service when a route to it exists. */
	public boolean isHmdsNewsEnabled() {
		return true;
	}

	private feature.rss.details.NewsreadWindowManager newsreadManager;

	/** The manager of the news reading windows (one article window per window group). */
	public synchronized feature.rss.details.NewsreadWindowManager newsreadManager() {
		if (newsreadManager == null) {
			newsreadManager = new feature.rss.details.NewsreadWindowManager();
		}
		return newsreadManager;
	}

	/** The session's news requests. */
	public feature.news.NewsSession newsService() {
		trader.common.factory.ApplicationFactory factory = ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
		return factory == null ? null : factory.getMtSession();
	}
}
