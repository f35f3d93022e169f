package jclient;


import java.util.Iterator;
import trader.tab.MainFrameInfo;
import feature.desktop.Workspace;
import feature.selector.Selector;
import veldaren.plaf.FrameManager;
import jclient.status.StatusHandler;

import belvalio.Settings;
import feature.rss.Catalog;
import feature.selector.SelectorModel;
import jalrotor.def.AccountSpec;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import jconnection.Connection;
import jfix.InstrumentInfo;
import jfix.UiColors;
import pelbetec.selection.SelectionProvider;
import trader.cm.TradeManager;
import trader.configuration.data.TraderConfig;
import trader.tab.TabFrame;

public class ClientApplication implements ClientApp {
    private static final ClientApplication instance = new ClientApplication();
    public static boolean altFlow;
    public Connection connection = new jconnection.MarketDataLink();
    public static boolean flag;
    public static boolean halted;
    public static boolean skipChecks;

    // The running application: one instance, and the registry of its services. A service is
    // registered under its type; every accessor that returns that type reaches the same object.
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ClientApplication-worker");
        t.setDaemon(true);
        return t;
    });
    private volatile JFrame mainFrame;
    private volatile boolean started;

    public <T> void register(Class<T> type, T service) {
        if (service == null) {
            services.remove(type);
        } else {
            services.put(type, service);
        }
    }

    public <T> T service(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            for (Object candidate : services.values()) {
                if (type.isInstance(candidate)) {
                    return type.cast(candidate);
                }
            }
        }
        return type.cast(service);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void setValue(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    public void setMainFrame(JFrame frame) {
        mainFrame = frame;
    }

    public void setStarted(boolean value) {
        started = value;
    }

    public static JFrame getMainFrame() {
        return instance.mainFrame;
    }

    public static Window getMainWindow() {
        return instance.mainFrame;
    }

    public static Window mainWindow() {
        return instance.mainFrame;
    }

    public static Window getParentWindow() {
        Window focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        return focused != null ? focused : instance.mainFrame;
    }

    public JFrame mainFrame() {
        return mainFrame;
    }

    public static Executor getExecutor() {
        return instance.executor;
    }

    /** The worker that runs the application's background tasks. */
    public Executor executor() {
        return executor;
    }

    private final ExecutorService newsExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "News-worker");
        t.setDaemon(true);
        return t;
    });

    /** The worker of the news windows' requests. */
    public Executor getNewsExecutor() {
        return newsExecutor;
    }

    private final feature.news.TopicService topicService = new feature.news.TopicService();

    public feature.news.TopicService getTopicService() {
        return topicService;
    }

    /** The features of the session. */
    public Features features() {
        return getFeatures();
    }

    private final SymbolLookup symbolLookup = new SymbolLookup();

    public SymbolLookup getSymbolLookup() {
        return symbolLookup;
    }

    /** The connection status of the session: connected while the server link is up. */
    public ClientApplication getStatus() {
        return this;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static boolean hasInstance() {
        return true;
    }

    public static boolean isStarted() {
        return instance.started;
    }

    public static boolean isRunning() {
        return instance.started;
    }

    public static boolean isInitialized() {
        return instance.started;
    }

    public static boolean isActive() {
        return instance.started && instance.mainFrame != null && instance.mainFrame.isActive();
    }

    // One base font for the windows; tables use their own.
    public Font getFont() {
        Font font = (Font) values.get("font");
        return font != null ? font : UIManager.getFont("Label.font");
    }

    public Font getBaseFont() {
        return getFont();
    }

    public Font getDefaultFont() {
        return getFont();
    }

    /** The look tables are shown with: the application's font. */
    public trader.common.ui.JtsEditableTable.Style style() {
        return new trader.common.ui.JtsEditableTable.Style();
    }

    public Font getTableFont() {
        Font font = (Font) values.get("tableFont");
        return font != null ? font : UIManager.getFont("Table.font");
    }

    public String getSelectedAccount() {
        return (String) values.get("selectedAccount");
    }

    public BulletinHolder getBulletinHolder() {
        return service(BulletinHolder.class);
    }

    public String settingsDirectory() {
        return (String) values.get("settingsDirectory");
    }

    public GridCellPanel getCurrentPage() {
        return service(GridCellPanel.class);
    }

    public boolean We() {
        Object value = values.get("We");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean canOpenLinks() {
        Object value = values.get("canOpenLinks");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean confirmRequest(Object value, Object value1, Object value2, JPanel jPanel) {
        return true;
    }

    public static ClientApplication current() {
        return instance;
    }

    /** A message of the market data connection: ticks (35=X) go to the contract of their request (262). */
    public void dispatch(jfix.MessageHandler messageHandler) {
        m_messageRecorder.record(messageHandler);
        String type = messageHandler.getString(35);
        if (BulletinWindow.BULLETIN.equals(type)) {
            BulletinWindow.onBulletin(getBulletinHolder(), messageHandler);
            return;
        }
        if (ProductQuery.ANSWER.equals(type)) {
            ProductQuery.onReply(messageHandler);
            return;
        }
        if (jfix.DeskTreeMessage.TYPE.equals(type)) {
            getServices().getDeskTreeService().process(messageHandler);
            return;
        }
        if ("d".equals(type)) {
            trader.common.data.TradeRequest request = m_tradeRequests.remove(messageHandler.getString(320));
            if (request != null) {
                request.onReply(messageHandler);
                return;
            }
            getSecDefRequester().onReply(messageHandler);
            return;
        }
        if (feature.liquidhours.TradingHoursService.ANSWER.equals(type)) {
            getTradingHoursService().onReply(messageHandler);
            return;
        }
        if (feature.calendars.CalendarsModel.ANSWER.equals(type)) {
            trader.common.factory.ApplicationFactory factory = service(trader.common.factory.ApplicationFactory.class);
            if (factory != null)
                factory.getCalendars().onReply(messageHandler);
            return;
        }
        if (scanner.similarproducts.SimilarProducts.ANSWER.equals(type)) {
            trader.common.factory.ApplicationFactory factory = service(trader.common.factory.ApplicationFactory.class);
            if (factory != null)
                factory.getSimilarProducts().onReply(messageHandler);
            return;
        }
        if (feature.dividends.DividendsModel.ANSWER.equals(type)) {
            feature.dividends.DividendsModel.onReply(messageHandler);
            return;
        }
        if (feature.subscription.DeepBookManager.ANSWER.equals(type)) {
            depthRequests().onReply(messageHandler);
            return;
        }
        if (solleza.HmdsManager.RESPONSE.equals(type)) {
            getHmdsManager().onResponse(messageHandler.getString(solleza.HmdsManager.XML_TAG));
            return;
        }
        if ("UB".equals(type)) {
            getAccountInfo().onAccountValues(messageHandler);
            return;
        }
        if (jfix.HotkeyEntry.MSG_TYPE.equals(type)) {
            onModelAnswer(messageHandler);
            return;
        }
        if ("UN".equals(type)) {
            getModelRequests().dispatchResponse(messageHandler.getFields());
            return;
        }
        if (jfix.ShowColumnsTransition.REPLY_TYPE.equals(type)) {
            feature.news.NewsAuthManager news = getNewsAuthManager();
            if (news != null) {
                jfix.UiColors reply = new jfix.UiColors();
                reply.put(58, messageHandler.getString(58));
                reply.put(6384, messageHandler.getString(6384));
                news.processMessage(reply);
            }
            return;
        }
        if ("AP".equals(type)) {
            PositionRequestManager.getInstance().onReply(messageHandler);
            return;
        }
        if (investment.analysis.RiskFeedHub.ANSWER.equals(type)) {
            investment.analysis.RiskFeedHub.getInstance().onAnswer(messageHandler);
            return;
        }
        if (jfix.ConidRequest.REPLY_TYPE.equals(type)) {
            String dlv = messageHandler.getString(jfix.ConidRequest.DLV);
            getAccountManager().getPortfolioModel().onDlv(messageHandler.getInt(6008), dlv == null ? Double.MAX_VALUE : Double.parseDouble(dlv));
            return;
        }
        if ("8".equals(type) || "9".equals(type)) {
            getOrderManager().onOrderReply(messageHandler);
            return;
        }
        if (!"X".equals(type)) {
            return;
        }
        int tag = messageHandler.getInt(262);
        torlerel.TorleRelSubscription generic = m_genericTicks.get(tag);
        if (generic != null) {
            // a generic tick goes to its tag, which decodes it into the contract's record
            if (messageHandler.getPayload() != null) {
                generic.dispatchData(generic.getTickCode(), 0, messageHandler.getPayload(), jccp.MarketDataType.TOP);
            }
            return;
        }
        ErrorCodes contract = m_tickTargets.get(tag);
        if (contract == null || messageHandler.getPayload() == null) {
            return;
        }
        rallero.Settings2 decoded = rallero.TorleRelDecoder.decode(messageHandler.getPayload(), null);
        for (Object update : decoded.updates()) {
            ((jccp.MarketDataUpdate) update).apply(contract, rallero.TopQuote.ALL);
            histogramTicks(contract, ((jccp.MarketDataUpdate) update).getTicks());
            tradeTicks(contract, ((jccp.MarketDataUpdate) update).getTicks());
        }
        // price alerts are checked against each streamed last price
        double last = contract.marketData().getLast();
        if (last > 0) {
            Session.getInstance().getAlertManager().onPrice(contract, last);
        }
        // the contract's feed tells its listeners (a combo's greeks listen to its legs' feeds)
        QuoteFeed feed = getMarketData().findSubscription(contract.getConid(), contract.getSecType());
        if (feed != null) {
            feed.fireUpdate(contract.getExchange());
        }
        contract.marketData().fireUpdate();
    }

    private ModelSummaryRequestManager modelRequests;

    /** The model summary requests, started on first use; they go out on the market data connection. */
    public synchronized ModelSummaryRequestManager getModelRequests() {
        if (modelRequests == null) {
            DispatchQueueHandler.setTransport((id, request) -> request.send(id));
            modelRequests = new ModelSummaryRequestManager();
            modelRequests.initialize();
        }
        return modelRequests;
    }

    /** The files of the settings folder kept under the name (a cookie's files), as paths. */
    public String[] filesFor(String text) {
        java.util.List<String> found = new java.util.ArrayList<String>();
        java.io.File[] files = settingsDirectory() == null ? null : new java.io.File(settingsDirectory()).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().startsWith(text)) {
                found.add(files[i].getPath());
            }
        }
        return found.toArray(new String[found.size()]);
    }

    /** The session's account as getAccountSpec() gives it, null when there is none. */
    public String getAccount() {
        AccountSpec spec = getAccountSpec();
        return spec == null ? null : spec.getAccount();
    }

    public String getAccountId() {
        return (String) values.get("accountId");
    }

    /** The account registered for the session, else the session's account from the logon. */
    public AccountSpec getAccountSpec() {
        AccountSpec spec = service(AccountSpec.class);
        return spec != null || getAccountId() == null ? spec : new AccountSpec(getAccountId(), null);
    }

    /** The tab frame last activated, else the main window. */
    public TabFrame getActiveFrame() {
        TabFrame frame = service(TabFrame.class);
        return frame != null || !(getMainFrame() instanceof TabFrame) ? frame : (TabFrame) getMainFrame();
    }

    public TabFrame getActiveTabFrame() {
        return service(TabFrame.class);
    }

    public ApplicationMode getApplicationMode() {
        ApplicationMode mode = service(ApplicationMode.class);
        return mode != null ? mode : ApplicationMode.TRADING;
    }

    public BulletinHolder getBulletins() {
        return service(BulletinHolder.class);
    }

    /** Tells the windows when the base font changes. */
    public synchronized FontNotifier getFontNotifier() {
        FontNotifier notifier = (FontNotifier) values.get("fontNotifier");
        if (notifier == null) {
            notifier = new FontNotifier();
            values.put("fontNotifier", notifier);
        }
        return notifier;
    }

    private final MainController mainController = new MainController();

    /** The main window as the other windows reach it. */
    public MainController getMainController() {
        return mainController;
    }

    /** The news topics and feeds: the news control's, unless one was registered. */
    public Catalog getCatalog() {
        Catalog catalog = service(Catalog.class);
        return catalog != null ? catalog : getRssManager().getCatalog();
    }

    /** The client's own folder ("/" at its end): the settings folder unless one was set. */
    public String getClientId() {
        Object id = values.get("clientId");
        if (id == null && settingsDirectory() != null) {
            return settingsDirectory() + java.io.File.separator;
        }
        return (String) id;
    }

    public String getCutoffLabel() {
        return (String) values.get("cutoffLabel");
    }

    public String getCutoffVersion() {
        return (String) values.get("cutoffVersion");
    }

    public static ClientApplication getDefault() {
        return instance;
    }

    public int getId() {
        Object value = values.get("id");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static ClientApplication getInstance() {
        return instance;
    }

    private final ContextManager contextManager = new ContextManager();

    /** The contract selected in the window that has (or last had) the focus. */
    public ContextManager getContextManager() {
        return contextManager;
    }

    public ContextManager getSelection() {
        return contextManager;
    }

    public synchronized InstrumentInfo getInstrumentInfo() {
        InstrumentInfo info = service(InstrumentInfo.class);
        if (info == null) {
            info = new InstrumentInfo();
            register(InstrumentInfo.class, info);
        }
        return info;
    }

    public String getManagerName() {
        return (String) values.get("managerName");
    }

    public static ClientApplication getPlatform() {
        return instance;
    }

    public ErrorCodes getSelectedContract() {
        return service(ErrorCodes.class);
    }

    public OrderRow getSelectedRow() {
        OrderRow row = service(OrderRow.class);
        return row == null && getSelectedContract() != null ? new OrderRow(getSelectedContract()) : row;
    }

    /** The table whose selected row the private hotkeys act on: the row last selected in a quote monitor. */
    public ClientApplication getMainTable() {
        return this;
    }

    public ErrorCodes getSelectedEc() {
        return getSelectedContract();
    }

    /** The selector's switches: the registered one, else one made on first use and kept. */
    public synchronized SelectorModel getSelectorModel() {
        SelectorModel model = service(SelectorModel.class);
        if (model == null) {
            model = new SelectorModel();
            services.put(SelectorModel.class, model);
        }
        return model;
    }

    public String getSessionId() {
        return (String) values.get("sessionId");
    }

    public Settings getSettings() {
        return service(Settings.class);
    }

    /** The display settings are kept in the settings. */
    public Settings getDisplaySettings() {
        return getSettings();
    }

    /** The log of the session's executions, kept by the application factory. */
    public talrenex.ExecutionLog getExecutions() {
        return service(trader.common.factory.ApplicationFactory.class).getExecLog();
    }

    public String getStartupMessage() {
        return (String) values.get("startupMessage");
    }

    public TaskRunner getTaskRunner() {
        return service(TaskRunner.class);
    }

    public TradeManager getTradeManager() {
        return service(TradeManager.class);
    }

    public TraderConfig getTraderConfig() {
        return service(TraderConfig.class);
    }

    /** A message handed to the application goes through its dispatch, as one of the server's would. */
    public void handleMessage(jfix.MessageHandler messageHandler) {
        dispatch(messageHandler);
    }

    public boolean hasCustomUpdateMessage() {
        return values.get("customUpdateMessage") != null;
    }

    public boolean hasExtendedPermissions() {
        return values.get("extendedPermissions") != null;
    }

    public boolean hasFullAccess() {
        return values.get("fullAccess") != null;
    }

    public boolean hasGridRestriction() {
        return values.get("gridRestriction") != null;
    }

    public boolean hasPendingPermission() {
        return values.get("pendingPermission") != null;
    }

    /** Whether the login gave a session, whose token the farm logons carry. */
    public static boolean hasSession() {
        return instance.getSessionToken() != null;
    }

    public boolean hasStartupMessage() {
        return values.get("startupMessage") != null;
    }

    public boolean hasTradingPermission() {
        return values.get("tradingPermission") != null;
    }

    /** The rebalance window's unbalanced-only filter goes with the models (an advisor's login). */
    public boolean hasUnbalancedFilter() {
        return isModelEnabled();
    }

    public static ClientApplication instance() {
        return instance;
    }

    public boolean isAccountSummaryEnabled() {
        Object value = values.get("accountSummaryEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAdvancedUser() {
        Object value = values.get("advancedUser");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAdvisor() {
        Object value = values.get("advisor");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAdvisorMode() {
        Object value = values.get("advisorMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAllocationMode() {
        Object value = values.get("allocationMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAllowed() {
        Object value = values.get("allowed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isApiMode() {
        Object value = values.get("apiMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isClearedUser() {
        Object value = values.get("clearedUser");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isClearingForced() {
        Object value = values.get("clearingForced");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isConnected() {
        Object value = values.get("connected");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isCustomEditorEnabled() {
        Object value = values.get("customEditorEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDebug() {
        Object value = values.get("debug");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDemo() {
        Object value = values.get("demo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDemoMode() {
        Object value = values.get("demoMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isDevMode() {
        return false;
    }

    public boolean isDirectFreeze() {
        Object value = values.get("directFreeze");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDisposed() {
        Object value = values.get("disposed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** An account the server restricted takes no part in the models. */
    public boolean isExcluded(String text) {
        return text != null && getAccountManager().isRestricted(text);
    }

    public boolean isExiting() {
        Object value = values.get("exiting");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isFeedLimited() {
        Object value = values.get("feedLimited");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** An advisor: so when set, else when the session manages more than one account. */
    public boolean isFinancialAdvisor() {
        Object value = values.get("financialAdvisor");
        return value instanceof Boolean ? (Boolean) value : jfa.FAController.isActive();
    }

    public boolean isGridAllowed() {
        Object value = values.get("gridAllowed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isHedgingEnabled() {
        Object value = values.get("hedgingEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isInternalSession() {
        Object value = values.get("internalSession");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLive() {
        Object value = values.get("live");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLoadSuppressed() {
        Object value = values.get("loadSuppressed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLoggedIn() {
        Object value = values.get("loggedIn");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLoginComplete() {
        Object value = values.get("loginComplete");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isManagedUser() {
        Object value = values.get("managedUser");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isModelAccountMode() {
        Object value = values.get("modelAccountMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isModelCreationAllowed() {
        Object value = values.get("modelCreationAllowed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isModelEnabled() {
        Object value = values.get("modelEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isModelMode() {
        Object value = values.get("modelMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isModelsAllowed() {
        Object value = values.get("modelEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isMultiAccount() {
        Object value = values.get("multiAccount");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isMultiAccountMode() {
        Object value = values.get("multiAccountMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isOatsEnabled() {
        Object value = values.get("oatsEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isOrderEntryAvailable() {
        Object value = values.get("orderEntryAvailable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPaper() {
        Object value = values.get("paper");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPlainSymbolDisplay() {
        Object value = values.get("plainSymbolDisplay");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPositionCheckEnabled() {
        Object value = values.get("positionCheckEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPrivileged() {
        Object value = values.get("privileged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isQuickPfEnabled() {
        Object value = values.get("quickPfEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isReadOnly() {
        Object value = values.get("readOnly");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isRebalanceAllowed() {
        Object value = values.get("rebalanceAllowed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isReportingSuppressed() {
        Object value = values.get("reportingSuppressed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isRestoreAccountEnabled() {
        Object value = values.get("restoreAccountEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isRestricted() {
        Object value = values.get("restricted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isRolloverEnabled() {
        Object value = values.get("rolloverEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSaveOnDisconnect() {
        Object value = values.get("saveOnDisconnect");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The logon answer's scanner permission. */
    public boolean isScannerAvailable() {
        return getEntitlements().hasScannerAccess();
    }

    public boolean isShutdown() {
        Object value = values.get("shutdown");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSimulationEnabled() {
        Object value = values.get("simulationEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSlbEnabled() {
        Object value = values.get("slbEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSmartRoutingDisabled() {
        Object value = values.get("smartRoutingDisabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSubscriptionLinkEnabled() {
        Object value = values.get("subscriptionLinkEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSummaryAvailable() {
        Object value = values.get("summaryAvailable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isWatchAvailable() {
        Object value = values.get("watchAvailable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void onDisconnected() {
        jutils.Logger.info("Disconnected from the server");
        setValue("connected", false);
    }

    /** Readies the client for an option's request: the option model service its computations come from is connected. */
    public void prepare() {
        com.ib.nia.service.ModelService models = com.ib.nia.service.ModelService.getInstance();
        if (!models.isConnected()) {
            models.setConnected(true);
        }
    }

    public void prepareDde() {
    }

    private final SplashManager m_splashManager = new SplashManager();
    private final RegionSettings m_regionSettings = new RegionSettings();
    private final FeedControl m_feedControl = new FeedControl();
    private final Managers m_managers = new Managers();
    private final feature.slb.StockLoanManager m_stockLoanManager = new feature.slb.StockLoanManager();
    private final SoftTokenManager m_softTokenManager = new SoftTokenManager();
    private final rallero.SimulationSwitch m_simulation = new rallero.SimulationSwitch();

    private final MessageRecorder m_messageRecorder = new MessageRecorder();

    private final DialogManager m_dialogManager = new DialogManager();
    private final feature.dividends.DividendManager m_dividendManager = new feature.dividends.DividendManager();

    public feature.dividends.DividendManager getDividendManager() {
        return m_dividendManager;
    }

    /** The dialogs the program shows: it remembers the last one. */
    public DialogManager getDialogManager() {
        return m_dialogManager;
    }

    /** The last messages the server sent. */
    public MessageRecorder getMessageRecorder() {
        return m_messageRecorder;
    }

    public Messaging getMessaging() {
        return new Messaging(this);
    }

    private final jclient.record.TickRecorder m_tickRecorder = new jclient.record.TickRecorder();

    public jclient.record.TickRecorder getTickRecorder() {
        return m_tickRecorder;
    }

    private final ContractDetailsService m_contractDetailsService = new ContractDetailsService();

    public ContractDetailsService getContractDetailsService() {
        return m_contractDetailsService;
    }

    private final TopDataService m_topDataService = new TopDataService();

    public TopDataService getTopDataService() {
        return m_topDataService;
    }

    private final DdeClient m_ddeClient = new DdeClient();

    public DdeClient getDdeClient() {
        return m_ddeClient;
    }

    public SplashManager getSplashManager() {
        return m_splashManager;
    }

    public RegionSettings getRegionSettings() {
        return m_regionSettings;
    }

    public FeedControl getFeedControl() {
        return m_feedControl;
    }

    public Managers getManagers() {
        return m_managers;
    }

    public feature.slb.StockLoanManager getStockLoanManager() {
        return m_stockLoanManager;
    }

    public SoftTokenManager getSoftTokenManager() {
        return m_softTokenManager;
    }

    /** The market data client is the session's. */
    public ClientApplication getMarketDataClient() {
        return this;
    }

    /** The simulated market data of the session's symbols (rallero.MarketDataSimulator). */
    public rallero.SimulationSwitch getSimulation() {
        return m_simulation;
    }

    /** Keeps the server's colours; the main window repaints with them (getUiColors). */
    public void processUiColors(UiColors uiColors) {
        setValue("uiColors", uiColors);
    }

    public UiColors getUiColors() {
        return (UiColors) values.get("uiColors");
    }

    /** The accounts' models are read again at their next request. */
    public void refreshModels() {
        getAccountManager().refresh();
    }

    private final Map<String, java.util.List<SelectionProvider>> m_registeredWindows = new ConcurrentHashMap<String, java.util.List<SelectionProvider>>();

    /** A window's selection, kept under the id of its settings while it is open. */
    public void registerWindow(String text, SelectionProvider selectionProvider) {
        if (text != null && selectionProvider != null) {
            m_registeredWindows.computeIfAbsent(text, k -> new java.util.concurrent.CopyOnWriteArrayList<SelectionProvider>()).add(selectionProvider);
        }
    }

    /** The open windows' selections registered under the id. */
    public java.util.List<SelectionProvider> getRegisteredWindows(String text) {
        java.util.List<SelectionProvider> list = text == null ? null : m_registeredWindows.get(text);
        return list == null ? java.util.Collections.<SelectionProvider>emptyList() : java.util.Collections.unmodifiableList(list);
    }

    /** Clears the selected account (the next selectAccount sets one again). */
    public void resetAccountSelection() {
        values.remove("selectedAccount");
    }

    public void runAsync(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public void runTask(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /** Runs the task later on the event thread. */
    public void runLater(Runnable runnable) {
        if (runnable != null) {
            java.awt.EventQueue.invokeLater(runnable);
        }
    }

    public void scheduleUpdate(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public void selectAccount(String text, boolean enabled) {
        selectAccount(new AccountSpec(text), enabled);
    }

    /**
     * Makes the account (or model) the selected one, for the trade manager too, and tells the
     * account listeners.
     */
    public void selectAccount(AccountSpec spec, boolean enabled) {
        values.put("selectedAccount", spec.getKey());
        TradeManager trades = getTradeManager();
        if (trades != null) {
            trades.setAccountSpec(spec);
        }
        getAccountNotifier().fireAccountUpdate(new jalrotor.AccountUpdate(spec));
    }

    /** Makes the contract the selected one (getSelectedContract). */
    public void selectContract(ErrorCodes errorCodes) {
        register(ErrorCodes.class, errorCodes);
    }

    public void selectNone() {
        register(ErrorCodes.class, null);
    }

    /** Contracts asked for by conid: the contract service. */
    public ContractService getConidService() {
        return getContractService();
    }

    private final QuantityCheck quantityCheck = new QuantityCheck();
    private final OrderService orderService = new OrderService(this);
    private final HedgeManager hedgeManager = new HedgeManager();

    public OrderService getOrderService() {
        return orderService;
    }

    public HedgeManager getHedgeManager() {
        return hedgeManager;
    }

    public QuantityCheck getQuantityValidator() {
        return quantityCheck;
    }

    /** Notices the program would show are kept back (setting warningSuppressed). */
    public boolean isWarningSuppressed() {
        Settings settings = getSettings();
        return settings != null && settings.isWarningSuppressed();
    }

    private final PeriodicUpdater updater = new PeriodicUpdater();

    public PeriodicUpdater getUpdater() {
        return updater;
    }

    public void setFlag(boolean enabled) {
        values.put("flag", enabled);
    }

    public boolean showsPrimaryRoutes() {
        Object value = values.get("showsPrimaryRoutes");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /**
     * The message (fields separated by the FIX separator or '|') is handled as if the server had
     * sent it.
     */
    public void simulateMessage(String text) {
        sendMessage(new jfix.MessageHandler(text.replace('|', jfix.FixMessage.SEPARATOR)));
    }

    private final trader.common.data.TradeRequests m_tradeRequests = new trader.common.data.TradeRequests();

    public trader.common.data.TradeRequests getTradeRequests() {
        return m_tradeRequests;
    }

    public boolean supportsSmartMods() {
        Object value = values.get("supportsSmartMods");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public String templateDirectory() {
        return (String) values.get("templateDirectory");
    }

    public void unregisterWindow(String text, SelectionProvider selectionProvider) {
        java.util.List<SelectionProvider> list = text == null ? null : m_registeredWindows.get(text);
        if (list != null) {
            list.remove(selectionProvider);
        }
    }

    public void updatePrimaryColumns() {
    }

    public boolean usesCompactNumbers() {
        Object value = values.get("usesCompactNumbers");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean we() {
        Object value = values.get("we");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The user's settings: its profile's layout directory is the value "layoutDirectory". */
    public User user() {
        return new User(new Profile(new Layout((String) values.get("layoutDirectory"))));
    }

    public record User(Profile profile) {}

    public record Profile(Layout layout) {}

    public record Layout(String directory) {}

    public ClientApplication getStateManager() {
        return this;
    }

    public ClientApplication getInputManager() {
        return this;
    }

    public ClientApplication getPermissions() {
        return this;
    }

    public boolean isPortalMode() {
        return false;
    }

    public ClientApplication getStartupOptions() {
        return this;
    }

    public ClientApplication getStartupQueue() {
        return this;
    }

    /** The name the user logged in with; set by the login. */
    public String getUserName() {
        return (String) values.get("userName");
    }

    public ClientApplication getConfig() {
        return this;
    }

    private final ApiSettings m_apiSettings = new ApiSettings();
    private final ContractCache m_contractCache = new ContractCache();
    private final ContractDetailsRequester m_detailsRequester = new ContractDetailsRequester();
    private final FeatureManager m_featureManager = new FeatureManager();

    /** The contracts whose details the session received. */
    public ContractCache getContractCache() {
        return m_contractCache;
    }

    /** The contract cache, as the portfolio analysis names it. */
    public ContractCache getContractDb() {
        return m_contractCache;
    }

    private final trader.cm.TradeEvents tradeEvents = new trader.cm.TradeEvents();
    private final feature.evrule.RuleManager ruleManager = new feature.evrule.RuleManager();

    public trader.cm.TradeEvents getTradeEvents() {
        return tradeEvents;
    }

    public feature.evrule.RuleManager getRuleManager() {
        return ruleManager;
    }

    public ContractDetailsRequester getContractManager() {
        return getDetailsRequester();
    }

    public ContractDetailsRequester getDetailsRequester() {
        return m_detailsRequester;
    }

    public FeatureManager getFeatureManager() {
        return m_featureManager;
    }

    /** The settings of the API server for outside programs. */
    public ApiSettings getApiSettings() {
        return m_apiSettings;
    }

    private final ServiceRegistry m_serviceRegistry = new ServiceRegistry();

    public ServiceRegistry getServiceRegistry() {
        return m_serviceRegistry;
    }

    public ClientApplication getOptionTraderSettings() {
        return this;
    }

    private final Selector m_selector = new Selector();

    public Selector getSelector() {
        return m_selector;
    }

    public ClientApplication getMenuManager() {
        return this;
    }

    public ClientApplication getLayoutManager() {
        return this;
    }

    public FrameManager getFrameManager() {
        return FrameManager.getInstance();
    }

    public ClientApplication getLayoutTracker() {
        return this;
    }

    public ClientApplication getBroker() {
        return this;
    }

    public ClientApplication getDesktopOptions() {
        return this;
    }

    public ClientApplication getSettingsHolder() {
        return this;
    }

    public ClientApplication getConfiguration() {
        return this;
    }

    public ClientApplication getBrowserSettings() {
        return this;
    }

    public ClientApplication getRestrictions() {
        return this;
    }

    /** The user's preferences are kept in the settings. */
    public Settings getPreferences() {
        return getSettings();
    }

    public Object getDialogOwner() {
        return mainFrame;
    }

    public ClientApplication getComponentManager() {
        return this;
    }

    public ClientApplication getLayoutSettings() {
        return this;
    }

    public ClientApplication getSession() {
        return this;
    }

    /** The logged on user: its rights (isRestricted, isDemo) are the application's. */
    public ClientApplication getUser() {
        return this;
    }

    private final solleza.HmdsManager m_hmdsManager = new solleza.HmdsManager();

    /** The historical data service of the session. */
    /** The query processors of the historical data service, by the name their answers come to. */
    public solleza.ProcessorRegistry getEventBus() {
        return getHmdsManager().getRegistry();
    }

    public solleza.ProcessorRegistry getListenerRegistry() {
        return getHmdsManager().getRegistry();
    }

    /** Turns refused historical queries into queries for delayed data. */
    public solleza.delayed.DelayedDataManager getDelayedQueryHandler() {
        return getHmdsManager().getDelayedDataManager();
    }

    /** Reads the dates and times the user types. */
    public TimeService getTimeService() {
        return new TimeService();
    }

    public solleza.HmdsManager getHmdsManager() {
        return m_hmdsManager;
    }

    /** The theme the rows are shown with: the application's own UI settings. */
    public ClientApplication getTheme() {
        return this;
    }

    private final belvalio.UISettings uiSettings = new belvalio.UISettings();

    public belvalio.UISettings getUiSettings() {
        return uiSettings;
    }

    private final feature.destination.DestinationManager destinationManager = new feature.destination.DestinationManager();

    /** The routing destinations of the session. */
    public feature.destination.DestinationManager getDestinationManager() {
        return destinationManager;
    }

    public ClientApplication getContext() {
        return this;
    }

    private final LogSettings logSettings = new LogSettings();

    /** Which extra log lines (news ticks) the session writes. */
    public LogSettings getLogSettings() {
        return logSettings;
    }

    /** The scope the user runs in; no session is a QA one here. */
    public obtator.jclient.context.IApplicationContext.UserScope getUserScope() {
        return obtator.jclient.context.IApplicationContext.UserScope.DEFAULT;
    }

    /** The account's portfolio: the position store. */
    public PositionRequestManager getPortfolio() {
        return getPositionStore();
    }

    /** The positions the server reported for the accounts. */
    public PositionRequestManager getPositionStore() {
        return PositionRequestManager.getInstance();
    }

    private final jfa.ChameleonFAController faController = new jfa.ChameleonFAController();
    private final AccountManager accountManager = new AccountManager();
    private final jfa.FAController advisorController = new jfa.FAController();
    private final jfa.ui.AdvisorValidationConfig validationConfig = new jfa.ui.AdvisorValidationConfig();

    /** The accounts the server named at the login. */
    public AccountManager getAccountManager() {
        return accountManager;
    }

    /** The advisor's groups and profiles. */
    public jfa.FAController getAdvisorController() {
        return advisorController;
    }

    public jfa.FAController getAdvisorManager() {
        return advisorController;
    }

    /** The kind of quotes the session's user gets: real-time, or delayed without the entitlement. */
    public jccp.MarketDataType getQuoteSource() {
        return getEntitlements().getRealtimeMarketData().isEnabled() ? jccp.MarketDataType.TOP : jccp.MarketDataType.DELAYED_TOP;
    }

    private final ReadyListeners readyListeners = new ReadyListeners();
    private final jfa.ui.AdvisorStartupCheck advisorCheck = new jfa.ui.AdvisorStartupCheck();

    /** Listeners told when the program has started. */
    public ReadyListeners getReadyListeners() {
        return readyListeners;
    }

    private final Map<jutils.Listener<jfix.ReadyEvent>, feature.welcome.ReadyListener> readyAdapters = new ConcurrentHashMap<>();

    /** The listener is told with a ReadyEvent once the program has started (at once if it has). */
    public void addListener(jutils.Listener<jfix.ReadyEvent> listener) {
        feature.welcome.ReadyListener adapter = new feature.welcome.ReadyListener() {
            public void onReady() {
                readyAdapters.remove(listener);
                listener.onReady(new jfix.ReadyEvent());
            }
        };
        readyAdapters.put(listener, adapter);
        readyListeners.add(adapter);
    }

    public void removeListener(jutils.Listener<jfix.ReadyEvent> listener) {
        feature.welcome.ReadyListener adapter = readyAdapters.remove(listener);
        if (adapter != null) {
            readyListeners.remove(adapter);
        }
    }

    /** A message for the user in a dialog over the owner, titled with its tag. */
    public void showMessage(String text, String tag, java.awt.Component owner) {
        javax.swing.JOptionPane.showMessageDialog(owner, text, tag, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }

    /** Opens the address in the system's browser. */
    public boolean openUrl(String url) {
        return obtator.trader.common.Browser.open(url);
    }

    public jfa.ui.AdvisorStartupCheck getAdvisorStartupCheck() {
        return advisorCheck;
    }

    private jalrotor.models.ModelManager modelManager;

    public AccountManager accountManager() {
        return getAccountManager();
    }

    /** The advisor's groups. */
    public jfa.FAController groupManager() {
        return getAdvisorController();
    }

    /** The user's profile: the settings kept for the user. */
    public UserProfile getProfile() {
        return profile;
    }

    private final UserProfile profile = new UserProfile(this);
    private final trader.cm.TradingSession tradingSession = new trader.cm.TradingSession(this);

    /** The trading side of the session: base currency, conversion, models. */
    public trader.cm.TradingSession getTradingSession() {
        return tradingSession;
    }

    /** The advisor's allocation groups and accounts. */
    public jfa.FAController getAllocationManager() {
        return getAdvisorController();
    }

    /** The models of the selected account. */
    public synchronized jalrotor.models.ModelManager getModelManager() {
        if (modelManager == null) {
            modelManager = new jalrotor.models.ModelManager(new trader.cm.AccountSelection());
        }
        return modelManager;
    }

    /** A model request goes out on the market data connection; a model to create is pending until answered. */
    public void send(jfix.DimensionRequest request) {
        if (request.getType() == jfix.FixDimensionRequest$RequestType.CREATE_MODEL) {
            jfix.AccountData data = getAccountManager().getAccountData(request.getAccount());
            if (data != null) {
                data.addPending(request.getModel());
            }
        }
        jconnection.ControlConnection.sendMarketData(request.encode());
    }

    /** A request for a contract's value in the base currency goes out on the market data connection. */
    public void send(jfix.ConidRequest request) {
        jconnection.ControlConnection.sendMarketData(request.encode());
    }

    /** A transfer between an account's position categories goes out on the market data connection. */
    public void submitTransfer(jfix.PositionTransfer transfer) {
        jconnection.ControlConnection.sendMarketData(transfer.encode());
        trader.cm.AccountManager.getInstance().refreshCash();
    }

    private final java.util.concurrent.ExecutorService background = java.util.concurrent.Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "background");
        t.setDaemon(true);
        return t;
    });

    /** Runs the task on a background thread, away from the event thread and the connections. */
    public void runInBackground(Runnable task) {
        background.execute(task);
    }

    /** A cash transfer between an account's position categories goes out as a position's does. */
    public void submit(jfix.TransferRequest transfer) {
        jconnection.ControlConnection.sendMarketData(transfer.encode());
        trader.cm.AccountManager.getInstance().refreshCash();
    }

    private final portfolio.model.ModelService modelService = new portfolio.model.ModelService();

    /** The models' cash in the accounts, asked of the server. */
    public portfolio.model.ModelService getModelService() {
        return modelService;
    }

    private final jalrotor.summary.AccountSummary accountSummary = new jalrotor.summary.AccountSummary();

    /** The summary values of the accounts, worked out from what the server sent. */
    public jalrotor.summary.AccountSummary getAccountSummary() {
        return accountSummary;
    }

    /** The model of the account the client shows: its saved model, else an empty one. */
    public jfa.models.Model getActiveModel() {
        String account = getAccountId();
        jfa.models.Model model = account == null ? null : (jfa.models.Model) Session.instance().faSettings().models().find(account);
        if (model == null) {
            model = new jfa.models.Model();
            model.setAccountId(account);
        }
        return model;
    }

    /** What the session offers: its features. */
    public Features getCapabilities() {
        return getFeatures();
    }

    /** Where uses of the features are noted: the feature selector. */
    /** The tracker of the features used (usageTracker). */
    public FeatureSelector setupGroupLink() {
        return usageTracker();
    }

    public FeatureSelector usageTracker() {
        return getFeatureSelector();
    }

    public synchronized FeatureSelector getFeatureSelector() {
        FeatureSelector selector = service(FeatureSelector.class);
        if (selector == null) {
            selector = new FeatureSelector();
            register(FeatureSelector.class, selector);
        }
        return selector;
    }

    /** The model groups and their accounts. */
    public synchronized jfa.ChameleonFAController getGroupService() {
        jfa.ChameleonFAController groups = service(jfa.ChameleonFAController.class);
        if (groups == null) {
            groups = new jfa.ChameleonFAController();
            register(jfa.ChameleonFAController.class, groups);
        }
        return groups;
    }

    /** Messages of the windows go to the log. */
    public ClientApplication getMessageLog() {
        return this;
    }

    public void log(String source, String message, java.awt.Component window) {
        jutils.Logger.info(source + ": " + message);
    }

    /** The program's windows: the main frame among them. */
    public ClientApplication getWindows() {
        return this;
    }

    /** Window menus offer help when the server sent help links. */
    public boolean isHelpEnabled() {
        Object value = getValue(jclient.MainWindow.HELP_LINKS_KEY);
        return value != null && value.toString().trim().length() > 0;
    }

    /** The configurations of the windows. */
    public synchronized trader.configuration.data.ConfigManager getConfigManager() {
        trader.configuration.data.ConfigManager manager = service(trader.configuration.data.ConfigManager.class);
        if (manager == null) {
            manager = new trader.configuration.data.ConfigManager(this);
            register(trader.configuration.data.ConfigManager.class, manager);
        }
        return manager;
    }

    /**
     * Sends a request. A summary request is answered from the values the server already sent: each
     * account's net liquidation, then the end of the request; a summary request that is not
     * subscribed ends nothing.
     */
    public void sendRequest(jfix.FixRequest request) {
        if (request instanceof jfix.AccountSummaryRequest) {
            jfix.AccountSummaryRequest summary = (jfix.AccountSummaryRequest) request;
            if (!summary.isSubscribe()) {
                return;
            }
            java.util.List values = new java.util.ArrayList();
            jtable.row.SessionContext session = getAccountData();
            for (String account : summary.getSpec().getAccounts()) {
                if (!jutils.Logger.equal(account, getAccountId())) {
                    continue;
                }
                double nlv = session.getNetLiquidation();
                if (nlv != Double.MAX_VALUE && summary.getTags().contains("NetLiquidation")) {
                    values.add(new jalrotor.AccountValue(request.getRequestId(), new jalrotor.def.AccountSpec(account), "NetLiquidation", String.valueOf(nlv), session.getBaseCurrency()));
                }
            }
            getAccountNotifier().fireAccountValues((jalrotor.AccountValue[]) values.toArray(new jalrotor.AccountValue[values.size()]));
            getAccountNotifier().fireRequestEnd(new jfix.FixEndMessage(request.getRequestId()));
            return;
        }
        Session.instance().send(request);
    }

    /** The factories of the windows and panels. */
    public synchronized trader.common.factory.WindowFactories getWindowFactories() {
        trader.common.factory.WindowFactories factories = service(trader.common.factory.WindowFactories.class);
        if (factories == null) {
            factories = new trader.common.factory.WindowFactories(this);
            register(trader.common.factory.WindowFactories.class, factories);
        }
        return factories;
    }

    public trader.common.factory.WindowFactories getFactories() {
        return getWindowFactories();
    }

    /** The orders are placed and found by the order manager. */
    public OrderManager getOrders() {
        return getOrderManager();
    }

    /** Loads the positions of accounts. */
    public PositionRequestManager getPositionLoader() {
        return PositionRequestManager.getInstance();
    }

    /** The values of the account the client shows: its cash, positions and base currency. */
    public jtable.row.SessionContext getAccountData() {
        return new jtable.row.SessionContext(this);
    }

    /** The base currency of the account data, or null before it is known. */
    public String getBaseCurrency() {
        TradeManager trades = getTradeManager();
        return trades != null ? trades.getBaseCurrency() : null;
    }

    /** The account an advisor's combined orders go to: the first the server named at the login. */
    public String getGroupAccountName() {
        List accounts = getAccountManager().getAll();
        return accounts.isEmpty() ? null : (String) accounts.get(0);
    }

    /** Sends a model request whose answer goes to a listener; false when there is no connection. */
    public boolean submit(jfix.CalendarHotkeyEntry request) {
        if (jconnection.ControlConnection.getMarketData() == null) {
            return false;
        }
        send(request);
        return true;
    }

    public void schedule(Runnable task) {
        javax.swing.SwingUtilities.invokeLater(task);
    }

    /** The server's answer to a model request. */
    void onModelAnswer(jfix.MessageHandler msg) {
        jfix.HotkeyEntry answer = new jfix.HotkeyEntry(msg);
        if (answer.getType() == jfix.FixDimensionRequest$RequestType.GET_MODELS) {
            jfix.AccountData data = getAccountManager().getAccountData(answer.getAccount());
            if (data != null) {
                data.onModels(answer);
            }
            return;
        }
        getModelManager().handleListenerResponse(new jfix.CorporateHotkeyEntry(msg));
        getModelManager().handleResponse(answer);
    }

    private final belvalio.TraderSettings traderSettings = new belvalio.TraderSettings();

    /** The settings sections. */
    public ClientApplication getSettingsManager() {
        return this;
    }

    public belvalio.TraderSettings getTraderSettings() {
        return traderSettings;
    }

    public ClientApplication f() {
        return this;
    }

    public ClientApplication Zd() {
        return this;
    }

    /** The hotkeys of the advisor tabs: those of the rebalance configuration. */
    public pelbetec.HotkeyMgr getHotkeyManager() {
        return getConfigManager().getTraderConfig().getRebalanceConfig().getHotkeyManager();
    }

    public ClientApplication advisorConfig() {
        return this;
    }

    /** Which advisor checks run at the start. */
    public jfa.ui.AdvisorValidationConfig validationConfig() {
        return validationConfig;
    }

    public jfa.ChameleonFAController getFaController() {
        return faController;
    }

    /** Decimals of monetary values of a symbol: cents. */
    public int precisionFor(String marketCode, String region, String symbolKey) {
        return 2;
    }

    public ClientApplication getMainPanel() {
        return this;
    }

    public ClientApplication getPluginLoader() {
        return this;
    }

    public ClientApplication getUpdateInfo() {
        return this;
    }

    private final Workspace m_workspace = new Workspace();

    /** The workspace of the desktop: its news manager and saved configurations. */
    public Workspace getWorkspace() {
        return m_workspace;
    }

    public ClientApplication getSettingsStore() {
        return this;
    }

    public ClientApplication getUserSettings() {
        return this;
    }

    public ClientApplication getAccountRegistry() {
        return this;
    }

    private final java.util.Map<String, jfix.AccountEntry> m_accountEntries = new java.util.concurrent.ConcurrentHashMap<String, jfix.AccountEntry>();

    /** The account entry of the account code (made on first use), or null for no code. */
    public jfix.AccountEntry lookup(String account) {
        return account == null ? null : m_accountEntries.computeIfAbsent(account, jfix.AccountEntry::new);
    }

    private final jalrorio.ComboInfoLoader m_comboInfoLoader = new jalrorio.ComboInfoLoader();

    public jalrorio.ComboInfoLoader getComboInfoLoader() {
        return m_comboInfoLoader;
    }

    public jalrorio.ComboInfoLoader getOrderResolver() {
        return m_comboInfoLoader;
    }

    private final java.util.List<GridCellPanel> m_gridPanels = new java.util.concurrent.CopyOnWriteArrayList<GridCellPanel>();

    /** The grid pages of the windows, in the order they were opened. */
    public java.util.List<GridCellPanel> getGridPanels() {
        return m_gridPanels;
    }

    public ClientApplication getOrderController() {
        return this;
    }

    public ClientApplication getNotifier() {
        return this;
    }

    public ClientApplication getAgreements() {
        return this;
    }

    public ClientApplication getAccountType() {
        return this;
    }

    public ClientApplication getConnection() {
        return this;
    }

    private final StatusHandler statusHandler = new StatusHandler();

    /** The status handler of the program, which the dialogs join while they show. */
    public StatusHandler statusHandler() {
        return statusHandler;
    }

    public ClientApplication getAccountModel() {
        return this;
    }

    public ClientApplication getMainFrames() {
        return this;
    }

    public ClientApplication getStartupListeners() {
        return this;
    }

    public void reset() {
    }

    /** A user whose access is not read-only may trade. */
    public boolean allowsTradingAction() {
        return !isReadOnly();
    }

    public boolean isAnchorOnStartup() {
        return false;
    }

    public boolean isAnchorDocked() {
        return false;
    }

    public boolean isActivityMonitorOnStartup() {
        return true;
    }

    public boolean isToolboxOnStartup() {
        return true;
    }

    /**
     * The startup queue: tasks added while the windows are being restored run when it is
     * released; after that they run at once, on the event thread.
     */
    public void release() {
        java.util.List<Object> queued;
        synchronized (startupQueue) {
            startupReleased = true;
            queued = new java.util.ArrayList<Object>(startupQueue);
            startupQueue.clear();
        }
        for (Object task : queued) {
            runStartupTask(task);
        }
    }

    /** Adds a startup task (a Runnable) or a startup listener. */
    public void add(Object task) {
        synchronized (startupQueue) {
            if (!startupReleased) {
                startupQueue.add(task);
                return;
            }
        }
        runStartupTask(task);
    }

    private void runStartupTask(Object task) {
        if (task instanceof Runnable) {
            javax.swing.SwingUtilities.invokeLater((Runnable) task);
        }
    }

    private final java.util.List<Object> startupQueue = new java.util.ArrayList<Object>();
    private boolean startupReleased;

    public void restore(int p0, boolean p1) {
    }

    public boolean isDelayedAnchorShow() {
        return false;
    }

    /** The option trader settings' window id (-1: none). */
    public void setWindowId(int p0) {
        values.put("optionTraderWindowId", p0);
    }

    public int getWindowId() {
        Object id = values.get("optionTraderWindowId");
        return id instanceof Integer ? (Integer) id : -1;
    }

    /** The menu manager brings the main window's menus up to date. */
    public void update() {
        MainWindow frame = MainWindow.getFrame();
        if (frame != null && frame.getMenuRegistry() != null) {
            frame.getMenuRegistry().refreshMenus();
        }
    }

    public void restore() {
    }

    public void apply() {
    }

    /** The grid page of the order tabs at the index; none until the order tabs are restored. */
    public GridCellPanel get(int index) {
        return index >= 0 && index < m_gridPanels.size() ? m_gridPanels.get(index) : null;
    }

    // the layout tracker: whether the windows' layout changed since it was last saved or
    // restored; a move while the settings are being saved does not count
    private volatile boolean layoutChanged;
    private volatile boolean saving;

    public void markChanged() {
        if (!saving) {
            layoutChanged = true;
        }
    }

    public boolean isLayoutChanged() {
        return layoutChanged;
    }

    public String getName() {
        return null;
    }

    public boolean isDesktopModeEnabled() {
        return false;
    }

    public ClientApplication getWindowConfigurations() {
        return this;
    }

    /** The browser command, kept in the settings with the one that Configure > Browser edits. */
    public void setBrowserPath(String p0) {
        getSettings().getBrowserCommand().setValue(p0);
    }

    public String getBrowserPath() {
        return getSettings().getBrowserCommand().getValue();
    }

    /** Links to the web are refused while the client runs offline. */
    public boolean isBrowsingBlocked() {
        return iserver.ServerContext.getInstance().isOffline();
    }

    public ClientApplication getMenuTracker() {
        return this;
    }

    /** The component manager lays out and repaints the program's windows again. */
    public void refresh() {
        for (Window window : Window.getWindows()) {
            if (window.isDisplayable()) {
                window.validate();
                window.repaint();
            }
        }
    }

    private final SessionOptions m_options = new SessionOptions();

    /** The options of the session. */
    public SessionOptions getOptions() {
        return m_options;
    }

    public Object getPresets() {
        return null;
    }

    /** The window layout: the layout settings holding the windows' configurations. */
    public Object getLayout() {
        return getSettings() == null ? null : getSettings().getLayoutSettings();
    }

    /**
     * Makes the plugin of the name: plugins.properties on the class path names the class of each
     * plugin, which is made with its no-argument constructor. An unknown name gives null.
     */
    public Object load(String p0) {
        java.util.Properties plugins = new java.util.Properties();
        try (java.io.InputStream in = ClientApplication.class.getResourceAsStream("/plugins.properties")) {
            if (in != null) {
                plugins.load(in);
            }
        } catch (java.io.IOException e) {
            jutils.Logger.log(e);
        }
        String className = plugins.getProperty(p0);
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Plugin " + p0 + " could not be made: " + className, e);
        }
    }

    /** The server's own text for an update, when it sent one. */
    public String getMessage() {
        return (String) values.get("customUpdateMessage");
    }

    /** The settings store: the windows write their settings between beginSave and endSave. */
    public void beginSave() {
        saving = true;
    }

    public void endSave(boolean p0) {
        saving = false;
        layoutChanged = false;
    }

    /** The saved layout is read back: what the windows show is the saved layout again. */
    public void beginRestore() {
        layoutChanged = false;
    }

    public void applyDefaultLayout() {
    }

    public ClientApplication getAccountSettings() {
        return this;
    }

    /** Whether the server named the account at the login. */
    public boolean contains(String p0) {
        return getAccountManager().isKnownAccount(p0);
    }

    /** How many accounts the server named at the login. */
    public int size() {
        return getAccountManager().getAll().size();
    }

    public void afterRestore() {
    }

    public void start() {
    }

    public boolean isAgreementPending() {
        return false;
    }

    public boolean isTradingCheckRequired() {
        return false;
    }

    public ClientApplication getDataFeed() {
        return this;
    }

    /** The accounts the server named at the login. */
    public Object getAccounts() {
        return getAccountManager().getAccounts();
    }

    public MainFrameInfo getPrimary() {
        return new MainFrameInfo();
    }

    /**
     * The windows of the saved layout, each under the type and name its window is keyed by: a page
     * window is saved under "Tabbed Window" with its name as the id.
     */
    public Iterator iterator() {
        java.util.List list = new java.util.ArrayList();
        trader.common.factory.ApplicationFactory factory = service(trader.common.factory.ApplicationFactory.class);
        if (factory == null) {
            return list.iterator();
        }
        for (Iterator i = factory.getTabManager().getLayoutSettings().getConfigurations().iterator(); i.hasNext();) {
            belvalio.WindowConfiguration c = (belvalio.WindowConfiguration) i.next();
            if (c.getType() != null && c.getId() != null) {
                belvalio.WindowConfiguration page = new belvalio.WindowConfiguration(c.getId(), c.getId());
                page.setType(c.getType());
                page.setOpen(c.isOpen());
                c = page;
            }
            list.add(c);
        }
        return list.iterator();
    }

    // the menu tracker: whether a menu of the menu bar is open
    private volatile boolean menuOpen;

    public void menuOpened() {
        menuOpen = true;
    }

    public void menuClosed() {
        menuOpen = false;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public ClientApplication getSubscriptions() {
        return this;
    }

    // the price histograms of each contract, fed by its streamed last prices
    private final Map<ErrorCodes, java.util.List<PriceHistogram>> m_histograms = new ConcurrentHashMap<ErrorCodes, java.util.List<PriceHistogram>>();

    public void addHistogram(ErrorCodes contract, PriceHistogram histogram) {
        m_histograms.computeIfAbsent(contract, c -> new java.util.concurrent.CopyOnWriteArrayList<PriceHistogram>()).add(histogram);
    }

    public void removeHistogram(ErrorCodes contract, PriceHistogram histogram) {
        java.util.List<PriceHistogram> list = m_histograms.get(contract);
        if (list != null) {
            list.remove(histogram);
        }
    }

    private final Map<Object, java.util.List<java.util.function.Consumer<rallero.DecodedTick>>> m_tradeListeners = new ConcurrentHashMap<Object, java.util.List<java.util.function.Consumer<rallero.DecodedTick>>>();

    /** A contract and its copies (a window keeps its own copy) hear the same trades: by conid, else by symbol, type and exchange. */
    private static Object tradeKey(ErrorCodes contract) {
        if (contract.getConid() > 0) {
            return Integer.valueOf(contract.getConid());
        }
        return contract.getSymbol() + "/" + contract.getSecType() + "/" + contract.getExchange();
    }

    /** The listener hears each streamed tick of the contract (the tape's live trades). */
    public void addTradeListener(ErrorCodes contract, java.util.function.Consumer<rallero.DecodedTick> listener) {
        m_tradeListeners.computeIfAbsent(tradeKey(contract), c -> new java.util.concurrent.CopyOnWriteArrayList<java.util.function.Consumer<rallero.DecodedTick>>()).add(listener);
    }

    public void removeTradeListener(ErrorCodes contract, java.util.function.Consumer<rallero.DecodedTick> listener) {
        java.util.List<java.util.function.Consumer<rallero.DecodedTick>> list = m_tradeListeners.get(tradeKey(contract));
        if (list != null) {
            list.remove(listener);
        }
    }

    private void tradeTicks(ErrorCodes contract, java.util.Collection ticks) {
        java.util.List<java.util.function.Consumer<rallero.DecodedTick>> list = m_tradeListeners.get(tradeKey(contract));
        if (list == null) {
            return;
        }
        for (Object o : ticks) {
            if (o instanceof rallero.DecodedTick) {
                for (java.util.function.Consumer<rallero.DecodedTick> listener : list) {
                    listener.accept((rallero.DecodedTick) o);
                }
            }
        }
    }

    /** Each last price (tick field 4) counts one tick at its price in the contract's histograms. */
    private void histogramTicks(ErrorCodes contract, java.util.Collection ticks) {
        java.util.List<PriceHistogram> list = m_histograms.get(contract);
        if (list == null) {
            return;
        }
        for (Object o : ticks) {
            if (o instanceof rallero.DecodedTick && ((rallero.DecodedTick) o).getField() == 4) {
                for (PriceHistogram histogram : list) {
                    histogram.addTick(((rallero.DecodedTick) o).getValue(), 1, true);
                }
            }
        }
    }

    // the open market data requests of subscribe(), by their tag (262)
    private final Map<Integer, ErrorCodes> m_tickTargets = new ConcurrentHashMap<Integer, ErrorCodes>();

    /** Requests top market data for each contract over the market data connection. */
    /** The contracts the request asks for go to the listener (to its empty handler when there are none). */
    public void subscribe(ContractRequest request, Object owner, trader.common.data.ContractsListener listener) {
        subscribe(request, owner, request.toString(), listener);
    }

    public void subscribe(ContractRequest request, Object owner, String name, trader.common.data.ContractsListener listener) {
        jfix.ContractSpec spec = new jfix.ContractSpec();
        spec.setSymbol(request.getSymbol());
        spec.setSecType(request.getSecType());
        spec.setExchange(request.getExchange());
        spec.setConid(request.getConid());
        jutils.Logger.log(name + ": " + request);
        getSecDefRequester().request(spec, listener instanceof trader.common.data.EmptyResponseListener
                ? new trader.common.data.SecDefProcessor(null, listener, (trader.common.data.EmptyResponseListener) listener)
                : new trader.common.data.SecDefProcessor(null, listener));
    }

    private final RequestFactory requestFactory = new RequestFactory();

    public RequestFactory getRequestFactory() {
        return requestFactory;
    }

    public void subscribe(ErrorCodes[] contracts) {
        for (ErrorCodes contract : contracts) {
            if (contract.isCombo() && contract.getLegs() != null) {
                // a combo's quote is made from its legs' streams
                contract.setSubscribed(true);
                contract.addListener(new ComboQuote(contract), 0);
                continue;
            }
            m_marketDataProviders.restoreProvider(contract);
            // the contract takes the user's market data entitlements; without real-time data the request asks for delayed data
            contract.getEntitlements().set(getEntitlements().getRealtimeMarketData().isEnabled(), getEntitlements().getDelayedMarketData().isEnabled(),
                    contract.getEntitlements().isRestricted());
            MarketDataSubscription request = new MarketDataSubscription(contract, jccp.MarketDataType.TOP, rallero.TopQuote.ALL, false, '1');
            contract.marketData().setDelayed(request.isDelayed());
            request.setTag(new GenericTag());
            contract.getTagRegistry().putTag(jccp.MarketDataType.TOP, request.getRequestType().topQuote(), request.getTag());
            m_tickTargets.put(request.getTag().getValue(), contract);
            m_requests.put(request.getTag().getValue(), request);
            contract.records().get(jclient.record.KeepAlivePreference.AS_IS).setActive(true);
            contract.setSubscribed(true);
            sendMarketDataRequest(request, '1');
        }
    }

    /** The quotes of the contracts the session streams. */
    public MarketDataCache getMarketDataCache() {
        return new MarketDataCache(m_tickTargets.values());
    }

    /** The contracts whose market data the session has: found by conid and exchange or by descriptor. */
    public ContractDirectory getDataCache() {
        return getContracts();
    }

    private final java.util.List<SessionRecordListener> m_recordListeners = new java.util.concurrent.CopyOnWriteArrayList<SessionRecordListener>();
    private final TickByTickService m_tickByTick = new TickByTickService();

    /** The listeners of the session's record changes. */
    public java.util.List<SessionRecordListener> getRecordListeners() {
        return m_recordListeners;
    }

    public TickByTickService getTickByTickService() {
        return m_tickByTick;
    }

    /** The display options: whether the delayed data warning is hidden. */
    public ClientApplication getDisplayOptions() {
        return this;
    }

    /** The user's options: whether the delayed data and limited feed warnings were shown. */
    public ClientApplication getUserOptions() {
        return this;
    }

    public boolean isDelayedWarningHidden() {
        return Boolean.TRUE.equals(values.get("delayedWarningHidden"));
    }

    public boolean isDelayedWarningShown() {
        return Boolean.TRUE.equals(values.get("delayedWarningShown"));
    }

    public boolean isFeedWarningShown() {
        return Boolean.TRUE.equals(values.get("feedWarningShown"));
    }

    public void setFeedWarningShown(boolean shown) {
        values.put("feedWarningShown", shown);
    }

    /**
     * Asks for the definitions of the descriptor's contract (symbol, type, exchange, conid) and
     * hands them to the handler as a query; none found gives an empty query.
     */
    public void requestSecDefs(ContractDescriptor desc, final jsecdef.SecurityQuery.Handler handler) {
        getDetailsRequester().request(new ContractRequest(desc.getSymbol(), desc.getExchange(), desc.getSecType(), desc.getConid()), new ContractDetailsListener() {
            public void onBundle(jsecdef.Contract2 found, RequestContext source) {
                handler.process(new jsecdef.SecurityQuery(found), ClientApplication.this, new ClientMessage(source));
            }

            public void onError(trader.common.tag.ColumnTag e, String message) {
                handler.process(new jsecdef.SecurityQuery(null), ClientApplication.this, new ClientMessage(new RequestContext(0, message)));
            }
        });
    }

    /**
     * Asks for the contract the descriptor names and hands its definitions to the listener. A
     * combo has no definition of its own at the server: its definition is the descriptor's.
     */
    public void subscribe(ContractDescriptor desc, ContractDetailsListener listener) {
        if (desc.getSecType() == jfix.SecurityType.COMBO) {
            jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
            def.setConid(desc.getConid());
            def.setSymbol(desc.getSymbol());
            def.setSecType(jfix.SecurityType.COMBO);
            def.setExchange(desc.getExchange());
            def.setCurrency(desc.getCurrency());
            jsecdef.Contract2 found = new jsecdef.Contract2();
            found.add(def);
            listener.process(new jsecdef.SecDefReply(found), this, new RequestContext(0, String.valueOf(desc)));
            return;
        }
        getDetailsRequester().request(new ContractRequest(desc.getSymbol(), desc.getExchange(), desc.getSecType(), desc.hasConid() ? desc.getConid() : 0), listener);
    }

    /** The contracts the session streams, by contract id. */
    public ContractDirectory getContracts() {
        return new ContractDirectory(m_tickTargets.values());
    }

    public ContractDirectory getContractRegistry() {
        return getContracts();
    }

    // the generic tick subscriptions of subscribeTicks(), by their request's tag (262)
    private final Map<Integer, torlerel.TorleRelSubscription> m_genericTicks = new ConcurrentHashMap<Integer, torlerel.TorleRelSubscription>();

    /**
     * Requests the generic ticks of the tags for the contract: one request per tick type not asked
     * for yet and valid for the contract; its ticks go to the tag's own subscription.
     */
    public void subscribeTicks(ErrorCodes contract, java.util.Collection<torlerel.TorleRelTag> tags) {
        for (torlerel.TorleRelTag tick : tags) {
            if (genericTickTag(contract, tick.getTickType()) != null || !tick.isValid(contract, torlerel.AbstractTorleRelTag.OverrideValidityCheck.NONE)) {
                continue;
            }
            torlerel.TorleRelSubscription handler = tick.createTickHandler(new torlerel.TickDataSet(contract));
            MarketDataSubscription request = handler.createRequest(contract, jccp.MarketDataType.TOP, '1');
            request.setTag(new GenericTag());
            handler.handleCommand('1', tick.getTickType(), null, null, jccp.MarketDataType.TOP);
            m_genericTargets.put(request.getTag().getValue(), contract);
            m_genericTicks.put(request.getTag().getValue(), handler);
            m_requests.put(request.getTag().getValue(), request);
            contract.records().get(jclient.record.KeepAlivePreference.AS_IS).setActive(true);
            sendMarketDataRequest(request, '1');
        }
    }

    // the open market data requests (top and generic ticks), by their tag
    private final Map<Integer, MarketDataSubscription> m_requests = new ConcurrentHashMap<Integer, MarketDataSubscription>();

    /**
     * Sends the contract's open market data requests again under their tags (the market data
     * connection came back and the server knows none of them).
     */
    public void resubscribe(ErrorCodes contract) {
        for (Map.Entry<Integer, MarketDataSubscription> e : m_requests.entrySet()) {
            if (e.getValue().getContract() == contract) {
                sendMarketDataRequest(e.getValue(), '1');
            }
        }
    }

    /** Cancels the contract's generic tick requests. */
    public void unsubscribeTicks(ErrorCodes contract) {
        for (Map.Entry<Integer, torlerel.TorleRelSubscription> e : m_genericTicks.entrySet()) {
            torlerel.TorleRelSubscription handler = e.getValue();
            if (m_genericTargets.get(e.getKey()) == contract && m_genericTicks.remove(e.getKey()) != null) {
                m_genericTargets.remove(e.getKey());
                m_requests.remove(e.getKey());
                MarketDataSubscription request = handler.createRequest(contract, jccp.MarketDataType.TOP, '1');
                request.setTag(new GenericTag(e.getKey()));
                handler.onSubscriptionChanged(false, jccp.MarketDataType.TOP);
                sendMarketDataRequest(request, '2');
            }
        }
        contract.records().get(jclient.record.KeepAlivePreference.AS_IS).setActive(false);
    }

    /** Cancels the contract's request for the generic tick type, if one is open. */
    public void unsubscribeTick(ErrorCodes contract, int tickType) {
        Integer tag = genericTickTag(contract, tickType);
        torlerel.TorleRelSubscription handler = tag == null ? null : m_genericTicks.remove(tag);
        if (handler != null) {
            m_genericTargets.remove(tag);
            m_requests.remove(tag);
            MarketDataSubscription request = handler.createRequest(contract, jccp.MarketDataType.TOP, '1');
            request.setTag(new GenericTag(tag));
            handler.onSubscriptionChanged(false, jccp.MarketDataType.TOP);
            sendMarketDataRequest(request, '2');
        }
    }

    /** The tag of the contract's open request for the generic tick type, or null. */
    public Integer genericTickTag(ErrorCodes contract, int tickType) {
        for (Map.Entry<Integer, torlerel.TorleRelSubscription> e : m_genericTicks.entrySet()) {
            if (m_genericTargets.get(e.getKey()) == contract && e.getValue().getTickCode() == tickType) {
                return e.getKey();
            }
        }
        return null;
    }

    // the contract of each generic tick request, by its tag
    private final Map<Integer, ErrorCodes> m_genericTargets = new ConcurrentHashMap<Integer, ErrorCodes>();

    /** Cancels the market data requests of the contracts (each cancel carries its request's tag). */
    public void unsubscribe(ErrorCodes[] contracts) {
        for (ErrorCodes contract : contracts) {
            unsubscribeTicks(contract);
            MarketDataSubscription request = new MarketDataSubscription(contract, jccp.MarketDataType.TOP, rallero.TopQuote.ALL, false, '2');
            GenericTag tag = contract.getTagRegistry().removeTag(jccp.MarketDataType.TOP, request.getRequestType().topQuote());
            if (tag != null && m_tickTargets.remove(tag.getValue()) != null) {
                m_requests.remove(tag.getValue());
                sendMarketDataRequest(request, '2');
            }
            contract.setSubscribed(false);
        }
    }

    /** 35=V with 263 (1 subscribe, 2 cancel), the symbol and the request's own fields. */
    private void sendMarketDataRequest(MarketDataSubscription request, char c) {
        StringBuilder sb = new StringBuilder();
        jfix.FieldEncoder.writeString(sb, 35, "V");
        jfix.FieldEncoder.writeString(sb, 263, String.valueOf(c));
        jfix.FieldEncoder.writeField(sb, 55, request.getContract().getSymbol());
        request.appendFields(sb, c);
        jconnection.ControlConnection.sendMarketData(sb.toString());
    }

    public ClientApplication getFxSettings() {
        return this;
    }

    public ClientApplication getViewConfig() {
        return this;
    }

    public boolean isReportEnabled() {
        return false;
    }

    public boolean isAggEnabled() {
        return false;
    }

    /** Market depth comes with real-time market data. */
    public boolean isMarketDepthEnabled() {
        return getEntitlements().getRealtimeMarketData().isEnabled();
    }

    public boolean isFullMode() {
        return false;
    }

    /** The view configuration's toggle, flipped by the view's toggle action. */
    public boolean isViewToggled() {
        return Boolean.TRUE.equals(values.get("viewToggled"));
    }

    public void setViewToggled(boolean toggled) {
        values.put("viewToggled", toggled);
    }

    // The logged in session as the service connections see it, set after the login.
    private volatile jconnection.ControlConnection controlConnection;

    public void setControlConnection(jconnection.ControlConnection controlConnection) {
        this.controlConnection = controlConnection;
    }

    public jconnection.ControlConnection getControlConnection() {
        return controlConnection;
    }

    public jconnection.ControlConnection getLoginManager() {
        return controlConnection;
    }

    public jconnection.ControlConnection getMainSettings() {
        return controlConnection;
    }

    /** The server route of the logged in session, or null before the login. */
    public obtator.jconnection.Route getCcpRoute() {
        return controlConnection == null ? null : controlConnection.getCcpRoute();
    }

    public boolean isServiceLogging() {
        return controlConnection != null && controlConnection.isServiceLogging();
    }

    public String getSessionToken() {
        return controlConnection == null ? null : controlConnection.getSessionToken();
    }

    private final MarketData loginMarketData = new MarketData();

    public MarketData getMarketData() {
        return loginMarketData;
    }

    // services the client core reaches through the application
    private AccountInfo m_accountInfo;
    private final trader.tab.TabSettings m_tabSettings = new trader.tab.TabSettings();

    /** The settings of the tab windows (the portfolio's among them). */
    public trader.tab.TabSettings getTabSettings() {
        return m_tabSettings;
    }

    public synchronized AccountInfo getAccountInfo() {
        if (m_accountInfo == null) {
            m_accountInfo = new AccountInfo();
        }
        return m_accountInfo;
    }

    private ClearingService m_clearingService;

    public synchronized ClearingService getClearingService() {
        if (m_clearingService == null) {
            m_clearingService = new ClearingService();
        }
        return m_clearingService;
    }

    private ColumnTable m_columnTable;

    public synchronized ColumnTable getColumnTable() {
        if (m_columnTable == null) {
            m_columnTable = new ColumnTable();
        }
        return m_columnTable;
    }

    private ContractFactory m_contractFactory;

    public synchronized ContractFactory getContractFactory() {
        if (m_contractFactory == null) {
            m_contractFactory = new ContractFactory();
        }
        return m_contractFactory;
    }

    private DetailsViewer m_detailsViewer;

    public synchronized DetailsViewer getDetailsViewer() {
        if (m_detailsViewer == null) {
            m_detailsViewer = new DetailsViewer();
        }
        return m_detailsViewer;
    }

    private EntryLauncher m_entryLauncher;

    public synchronized EntryLauncher getEntryLauncher() {
        if (m_entryLauncher == null) {
            m_entryLauncher = new EntryLauncher();
        }
        return m_entryLauncher;
    }

    private FeatureConfig m_featureConfig;

    public synchronized FeatureConfig getFeatureConfig() {
        if (m_featureConfig == null) {
            m_featureConfig = new FeatureConfig();
        }
        return m_featureConfig;
    }

    private Features m_features;

    /** The program's main window. */
    public MainWindow getWindow() {
        return MainWindow.getFrame();
    }

    /** The main window's menus, by class. */
    public jclient.action.MenuRegistry getMenuRegistry() {
        MainWindow window = getWindow();
        return window == null ? null : window.getMenuRegistry();
    }

    public synchronized Features getFeatures() {
        if (m_features == null) {
            m_features = new Features();
        }
        return m_features;
    }

    private MarketRulesRegistry m_marketRulesRegistry;

    public synchronized MarketRulesRegistry getMarketRulesRegistry() {
        if (m_marketRulesRegistry == null) {
            m_marketRulesRegistry = new MarketRulesRegistry();
        }
        return m_marketRulesRegistry;
    }

    private OrderBook m_orderBook;

    public synchronized OrderBook getOrderBook() {
        if (m_orderBook == null) {
            m_orderBook = new OrderBook();
        }
        return m_orderBook;
    }

    private OrderManager m_orderManager;

    // the trades and executions rows: filled orders grouped by contract and side
    private final talrenex.TradeContext m_trades = new talrenex.TradeContext();

    public talrenex.TradeContext getTrades() {
        return m_trades;
    }

    /** The trade events: a trade listener posted to it hears the trades held and each new one. */
    public talrenex.TradeContext getEventQueue() {
        return m_trades;
    }

    public synchronized OrderManager getOrderManager() {
        if (m_orderManager == null) {
            m_orderManager = new OrderManager();
        }
        return m_orderManager;
    }

    /** The session's orders, as the order store: the order manager. */
    public OrderManager getOrderStore() {
        return getOrderManager();
    }

    private OrderRegistry m_orderRegistry;

    public synchronized OrderRegistry getOrderRegistry() {
        if (m_orderRegistry == null) {
            m_orderRegistry = new OrderRegistry();
        }
        return m_orderRegistry;
    }

    private OrderWizard m_orderWizard;

    public synchronized OrderWizard getOrderWizard() {
        if (m_orderWizard == null) {
            m_orderWizard = new OrderWizard();
        }
        return m_orderWizard;
    }

    private PanelLauncher m_panelLauncher;

    public synchronized PanelLauncher getPanelLauncher() {
        if (m_panelLauncher == null) {
            m_panelLauncher = new PanelLauncher();
        }
        return m_panelLauncher;
    }

    private OrderIndex m_reportIndex;

    public synchronized OrderIndex getReportIndex() {
        if (m_reportIndex == null) {
            m_reportIndex = new OrderIndex();
        }
        return m_reportIndex;
    }

    private RestoreManager m_restoreManager;

    public synchronized RestoreManager getRestoreManager() {
        if (m_restoreManager == null) {
            m_restoreManager = new RestoreManager();
        }
        return m_restoreManager;
    }

    private jfix.FilterConfigPanel m_filterConfig;

    /** The routes the routing settings offer. */
    public synchronized jfix.FilterConfigPanel getFilterConfig() {
        if (m_filterConfig == null) {
            m_filterConfig = new jfix.FilterConfigPanel();
        }
        return m_filterConfig;
    }

    public jclient.action.BrowserLauncher getBrowser() {
        return new jclient.action.BrowserLauncher();
    }

    private cynetra.SmartRoutingManager m_smartRoutingManager;

    /** The user's smart routing modifiers and preferences, kept in the settings. */
    public synchronized cynetra.SmartRoutingManager getSmartRoutingManager() {
        if (m_smartRoutingManager == null) {
            m_smartRoutingManager = new cynetra.SmartRoutingManager();
        }
        return m_smartRoutingManager;
    }

    private final java.util.Map<String, scanner.ScanParamListener> m_scanParamListeners = new java.util.concurrent.ConcurrentHashMap<String, scanner.ScanParamListener>();
    private volatile String m_scanParameters;

    private scanner.sidecar.Flags m_sidecarMgr;
    private final scanner.ScannerManager m_scannerManager = new scanner.ScannerManager();
    private final scanner.ScannerSettings m_scannerSettings = new scanner.ScannerSettings();

    /** The sidecar scanners' manager: their templates, scanner state and contents; made on first use. */
    public synchronized scanner.sidecar.Flags getSidecarMgr() {
        if (m_sidecarMgr == null)
            m_sidecarMgr = new scanner.sidecar.Flags();
        return m_sidecarMgr;
    }

    public scanner.sidecar.Flags getSidecarScanners() {
        return getSidecarMgr();
    }

    public scanner.sidecar.Flags getScannerService() {
        return getSidecarMgr();
    }

    /** The tabs of the application: the open sidecar scanner tabs among them. */
    public ClientApplication getTabSupport() {
        return this;
    }

    public scanner.sidecar.SidecarTabs getSidecarTabs() {
        return getSidecarMgr().getSidecarTabs();
    }

    public scanner.sidecar.Flags getSidecar() {
        return getSidecarMgr();
    }

    public scanner.sidecar.Flags getScannerFlags() {
        return getSidecarMgr();
    }

    public scanner.sidecar.Flags getSidecarFlags() {
        return getSidecarMgr();
    }

    /** The scanners' layouts and sorts. */
    public scanner.ScannerManager getScannerManager() {
        return m_scannerManager;
    }

    public scanner.ScannerManager getScanners() {
        return m_scannerManager;
    }

    public scanner.ScannerSettings getScannerSettings() {
        return m_scannerSettings;
    }

    public ClientApplication getLayoutSupport() {
        return this;
    }

    /** Asks for the layout of the scope: the listener gets the item's current column layout. */
    public void requestLayout(jtable.layout.LayoutScope scope, Object item, jtable.layout.LayoutListener listener) {
        jcolumn.Layout layout = item instanceof scanner.ScannerColumnModel ? ((scanner.ScannerColumnModel) item).getColumnLayout() : null;
        listener.onLayoutChanged(layout);
    }

    /** A scanner tab may be added once the server's scanner parameters arrived. */
    public boolean canAddScanner() {
        return m_scanParameters != null;
    }

    /** The listeners of the scanner parameters by name; one per name. */
    public java.util.Map<String, scanner.ScanParamListener> getScanParamListeners() {
        return m_scanParamListeners;
    }

    /** The server's scanner parameters (XML) arrived: each listener is told. */
    public void setScanParameters(String xml) {
        m_scanParameters = xml;
        for (scanner.ScanParamListener l : m_scanParamListeners.values())
            l.onParametersChanged();
    }

    /**
     * A fresh copy of the scanner parameters, read from the server's last answer, so each user
     * may change its own; empty parameters before any arrived. The filter node is not used.
     */
    public scanner.ScanParameterResponse createResponse(rallero.FilterNode node) {
        scanner.ScanParameterResponse response = new scanner.ScanParameterResponse();
        String xml = m_scanParameters;
        if (xml != null)
            jxmlable.XmlParser.parse(response, new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return response;
    }

    private AnalyticsSettings m_analyticsSettings;

    public synchronized AnalyticsSettings getAnalyticsSettings() {
        if (m_analyticsSettings == null)
            m_analyticsSettings = new AnalyticsSettings();
        return m_analyticsSettings;
    }

    private RequestService m_requestService;

    /** Contract definitions asked for by contract id. */
    public synchronized RequestService getRequestService() {
        if (m_requestService == null)
            m_requestService = new RequestService();
        return m_requestService;
    }

    private FixService m_fixService;

    public synchronized FixService getFixService() {
        if (m_fixService == null)
            m_fixService = new FixService();
        return m_fixService;
    }

    private feature.subscription.DeepBookManager m_depthRequests;

    /** The deep book requests of the rows, at most the deep book limit of them open. */
    public synchronized feature.subscription.DeepBookManager depthRequests() {
        if (m_depthRequests == null) {
            m_depthRequests = new feature.subscription.DeepBookManager();
        }
        return m_depthRequests;
    }

    private SecDefRequester m_secDefRequester;

    private ContractService contractService;

    /** Contract data by conid. */
    public synchronized ContractService getContractService() {
        if (contractService == null) {
            contractService = new ContractService();
        }
        return contractService;
    }

    public synchronized SecDefRequester getSecDefRequester() {
        if (m_secDefRequester == null) {
            m_secDefRequester = new SecDefRequester();
        }
        return m_secDefRequester;
    }

    private SelectionPanel m_selectionPanel;

    public synchronized SelectionPanel getSelectionPanel() {
        if (m_selectionPanel == null) {
            m_selectionPanel = new SelectionPanel();
        }
        return m_selectionPanel;
    }

    private SelectorSettings m_selectorSettings;

    private MarketDataCenter m_marketDataCenter;

    public synchronized MarketDataCenter getMarketDataCenter() {
        if (m_marketDataCenter == null) {
            m_marketDataCenter = new MarketDataCenter();
        }
        return m_marketDataCenter;
    }

    /** The settings dialogs, as the windows that open them call it. */
    public feature.configure.ConfigureManager getConfigurator() {
        return configureManager();
    }

    public synchronized SelectorSettings getSelectorSettings() {
        if (m_selectorSettings == null) {
            m_selectorSettings = new SelectorSettings();
        }
        return m_selectorSettings;
    }

    private Services m_services;

    public synchronized Services getServices() {
        if (m_services == null) {
            m_services = new Services();
        }
        return m_services;
    }

    /** The data services: the same object as getServices(). */
    public Services getDataServices() {
        return getServices();
    }

    /** The configurations of the windows (getConfigManager gives the same). */
    public trader.configuration.data.ConfigManager getConfigurationManager() {
        return getConfigManager();
    }

    /** The session's news control (Services gives the same). */
    public feature.rss.ControlFlags getRssManager() {
        return getServices().getNewsControl();
    }

    /** The news control of the session, under the name the research and simulation code use. */
    public feature.rss.ControlFlags getNewsManager() {
        return getRssManager();
    }

    private final feature.configure.ConfigureManager configureManager = new feature.configure.ConfigureManager();

    public feature.configure.ConfigureManager configureManager() {
        return configureManager;
    }

    /** The contracts the client knows by conid. */
    public trader.common.ContractDetailsLoader contracts() {
        return trader.common.ContractDetailsLoader.getInstance();
    }

    private final ApplicationServices applicationServices = new ApplicationServices();

    public ApplicationServices services() {
        return applicationServices;
    }

    private SettingsDialog m_settingsDialog;

    public synchronized SettingsDialog getSettingsDialog() {
        if (m_settingsDialog == null) {
            m_settingsDialog = new SettingsDialog();
        }
        return m_settingsDialog;
    }

    private Site m_site;

    public synchronized Site getSite() {
        if (m_site == null) {
            m_site = new Site();
        }
        return m_site;
    }

    private TablePane m_tablePane;

    public synchronized TablePane getTablePane() {
        if (m_tablePane == null) {
            m_tablePane = new TablePane();
        }
        return m_tablePane;
    }

    private Urls m_urls;

    public synchronized Urls getUrls() {
        if (m_urls == null) {
            m_urls = new Urls();
        }
        return m_urls;
    }

    private MarketDataConfig m_marketDataConfig;

    public synchronized MarketDataConfig getMarketDataConfig() {
        if (m_marketDataConfig == null) {
            m_marketDataConfig = new MarketDataConfig();
        }
        return m_marketDataConfig;
    }

    private QueryDecorator m_queryDecorator;

    public synchronized QueryDecorator getQueryDecorator() {
        if (m_queryDecorator == null) {
            m_queryDecorator = new QueryDecorator();
        }
        return m_queryDecorator;
    }

    private QueryRegistry m_queryRegistry;

    public synchronized QueryRegistry getQueryRegistry() {
        if (m_queryRegistry == null) {
            m_queryRegistry = new QueryRegistry();
        }
        return m_queryRegistry;
    }

    private ContractRegistry m_registry;

    public synchronized ContractRegistry getRegistry() {
        if (m_registry == null) {
            m_registry = new ContractRegistry();
        }
        return m_registry;
    }

    private Sender m_sender;

    public synchronized Sender getSender() {
        if (m_sender == null) {
            m_sender = new Sender();
        }
        return m_sender;
    }

    private StatusIndicator m_statusIndicator;

    public static StatusIndicator getStatusIndicator(ClientApplication application) {
        synchronized (application) {
            if (application.m_statusIndicator == null) {
                application.m_statusIndicator = new StatusIndicator();
            }
            return application.m_statusIndicator;
        }
    }

    public void post(Runnable task) {
        java.awt.EventQueue.invokeLater(task);
    }

    /** Sends a price histogram's query; the listener, registered under its id, hears the answer. */
    public void submit(Object query, HistogramQueryListener listener) {
        getHmdsManager().send(java.util.Collections.singletonList(query));
    }

    private final jclient.record.RecordConfiguration m_recordConfiguration = new jclient.record.RecordConfiguration();

    private final jclient.record.TickerRows m_tickerRows = new jclient.record.TickerRows();

    private final jclient.record.ActivityIndicator m_progress = new jclient.record.ActivityIndicator();

    private final jclient.record.MarketDataManager m_marketDataManager = new jclient.record.MarketDataManager();

    private final Settings m_defaultSettings = new Settings();

    /** The configuration the market records read (net pricing). */
    public jclient.record.RecordConfiguration configuration() {
        return m_recordConfiguration;
    }

    /** The contracts of the quote pages' rows. */
    public jclient.record.TickerRows tickerRows() {
        return m_tickerRows;
    }

    /** The main window's working indicator. */
    public jclient.record.ActivityIndicator progress() {
        return m_progress;
    }

    private final MarketDataOptions m_marketDataOptions = new MarketDataOptions();

    /** The subscriptions of the session's market data. */
    public jclient.record.MarketDataManager subscriptionManager() {
        return m_marketDataManager;
    }

    /** Whether new top quote records start active. */
    public MarketDataOptions marketDataOptions() {
        return m_marketDataOptions;
    }

    /** The session's market data as a whole. */
    public jclient.record.MarketDataManager marketData() {
        return m_marketDataManager;
    }

    /** The settings;

 getSettings(), or empty settings until they are registered. */
    public Settings settings() {
        Settings s = getSettings();
        return s != null ? s : m_defaultSettings;
    }

    /** Removes a component from the page that holds it. */
    public void removeComponent(java.awt.Component component) {
        if (component != null && component.getParent() != null) {
            java.awt.Container parent = component.getParent();
            parent.remove(component);
            parent.revalidate();
            parent.repaint();
        }
    }

    /** Gives a component the focus, or only marks it as the current one. */
    public void selectComponent(java.awt.Component component, boolean focus) {
        if (component != null && focus) {
            component.requestFocusInWindow();
        }
    }

    private final feature.ctt.CttOrders m_cttOrders = new feature.ctt.CttOrders();

    /** The click-to-trade orders of the session. */
    public feature.ctt.CttOrders cttOrders() {
        return m_cttOrders;
    }

    /** The session's market data as a whole (marketData()). */
    public jclient.record.MarketDataManager getMarketDataManager() {
        return m_marketDataManager;
    }

    /** Whether a market data reset is pending (the market data manager keeps it). */
    public jclient.record.MarketDataManager getResetState() {
        return m_marketDataManager;
    }

    /** The order tabs: kept by the application itself (restore, get). */
    public ClientApplication getOrderTabs() {
        return this;
    }

    public void restore(Object source, boolean suspend) {
    }

    /** The tab model of the main window's pages; typed by the caller. */
    @SuppressWarnings("unchecked")
    public <T> T getTabModel() {
        return (T) values.get("tabModel");
    }

    /** The link group of the window that is active now (GROUP_NONE for none). */
    @SuppressWarnings("unchecked")
    public <R> R getActiveWindowGroup() {
        return (R) belvalio.WindowGroup.forComponent(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow());
    }

    /** Sends a request to the server: a product query's product group goes to its callback. */
    public <R> R request(Object a0, Object a1) {
        if (a0 instanceof ProductQuery) {
            ((ProductQuery) a0).send((ProductGroupCallback) a1);
        }
        return null;
    }

    private final feature.ctt.CttManager m_cttManager = new feature.ctt.CttManager();

    /** Takes the click-to-trade quotes into the customer monitor. */
    public feature.ctt.CttManager getCttManager() {
        return m_cttManager;
    }

    // The connection service, its routes and the news auth manager, used by the news suppliers.
    private final jconnection.service.ConnectionService m_connectionService = new jconnection.service.ConnectionService();
    {
        // paced requests (scanner histograms) go on the historical data service
        m_connectionService.setPacedLink(m_hmdsManager.getPacedLink());
    }
    private final jconnection.service.RouteTable m_routes = new jconnection.service.RouteTable();
    private final Entitlements m_entitlements = new Entitlements();
    private volatile Object m_newsAuthManager;

    public jconnection.service.ConnectionService getConnectionService() {
        return m_connectionService;
    }

    /** The server connection's state is kept by the connection service. */
    public jconnection.service.ConnectionService getServer() {
        return m_connectionService;
    }

    public jconnection.service.RouteTable getRoutes() {
        return m_routes;
    }

    public Entitlements getEntitlements() {
        return m_entitlements;
    }

    /** The news auth manager the application made (typed by the caller). */
    @SuppressWarnings("unchecked")
    public <T> T getNewsAuthManager() {
        return (T) m_newsAuthManager;
    }

    public void setNewsAuthManager(Object manager) {
        m_newsAuthManager = manager;
    }

    private volatile Object m_newsSupplier;

    /** The HMDS news supplier the application made (typed by the caller); Services gives the same. */
    @SuppressWarnings("unchecked")
    public <T> T getNewsSupplier() {
        return (T) m_newsSupplier;
    }

    public void setNewsSupplier(Object supplier) {
        m_newsSupplier = supplier;
    }

    /** This machine's address as the server should see it. */
    public String getIpAddress() {
        try {
            return java.net.InetAddress.getLocalHost().getHostAddress();
        } catch (java.io.IOException e) {
            return java.net.InetAddress.getLoopbackAddress().getHostAddress();
        }
    }

    private final ContractResolver m_contractResolver = new ContractResolver();

    public ContractResolver getContractResolver() {
        return m_contractResolver;
    }

    // model balance check and rebalance
    private final trader.action.ActionManager m_actionManager = new trader.action.ActionManager();

    private final jconnection.ConnectionMonitor connectionMonitor = new jconnection.ConnectionMonitor();
    private feature.liquidhours.TradingHoursService tradingHoursService;
    private jsecdef.SecDefService secDefService;

    /** Tells its listeners when the server connection drops and comes back. */
    public jconnection.ConnectionMonitor getConnectionMonitor() {
        return connectionMonitor;
    }

    public SessionEnvironment getEnvironment() {
        return new SessionEnvironment(this);
    }

    public synchronized feature.liquidhours.TradingHoursService getTradingHoursService() {
        if (tradingHoursService == null) {
            tradingHoursService = new feature.liquidhours.TradingHoursService();
        }
        return tradingHoursService;
    }

    private feature.liquidhours.HoursRequestManager sessionCache;

    /** The trading hours (sessions) of contracts: asked once, kept for the session. */
    public synchronized feature.liquidhours.HoursRequestManager getSessionCache() {
        if (sessionCache == null) {
            sessionCache = new feature.liquidhours.HoursRequestManager();
        }
        return sessionCache;
    }

    public synchronized jsecdef.SecDefService getSecDefService() {
        if (secDefService == null) {
            secDefService = new jsecdef.SecDefService();
        }
        return secDefService;
    }

    /** The application's hotkeys: the manager of the general hotkeys and their handler. */
    public trader.action.ActionManager getHotkeys() {
        return getActionManager();
    }

    /** Shows, raises and restores the program's windows. */
    public obtator.jutils.WindowManager getWindowManager() {
        return obtator.jutils.WindowManager.getInstance();
    }

    public trader.action.ActionManager getActionManager() {
        return m_actionManager;
    }

    /** The trader's settings are kept with the session's features. */
    /** The trade data (base currency, exchange rates) are the trade manager's. */
    public TradeManager getTradeDataModel() {
        return getTradeManager();
    }

    private final AccountPortfolios m_portfolios = new AccountPortfolios();

    public AccountPortfolios getPortfolios() {
        return m_portfolios;
    }

    private final AccountNotifier m_accountNotifier = new AccountNotifier();

    public AccountNotifier getAccountNotifier() {
        return m_accountNotifier;
    }

    private final AccountContext m_accountContext = new AccountContext();

    public AccountContext getAccountContext() {
        return m_accountContext;
    }

    private final GlobalPositionService m_globalPositionService = new GlobalPositionService();

    public GlobalPositionService getGlobalPositionService() {
        return m_globalPositionService;
    }

    public PositionRequestManager getPositionManager() {
        return PositionRequestManager.getInstance();
    }

    /**
     * Handles a message as if the server had sent it: help links (6549, ";" between lines) replace
     * the Help menu's, misc. URLs (6321) the session's, a message of a type (35) is dispatched.
     */
    public void sendMessage(jfix.MessageHandler message) {
        String links = message.getString(6549);
        if (links != null) {
            setValue(MainWindow.HELP_LINKS_KEY, links.replace(';', '\n'));
        }
        String miscUrls = message.getString(6321);
        if (miscUrls != null) {
            getUrls().setMiscUrls(miscUrls);
        }
        if (message.getString(35) != null) {
            dispatch(message);
        }
    }

    /** The Help menu's links. */
    public HelpLinks getHelpMenu() {
        return new HelpLinks(this);
    }

    private final jclient.record.MarketDataProviders m_marketDataProviders = new jclient.record.MarketDataProviders(this);

    /** The contracts' market data providers. */
    public jclient.record.MarketDataProviders getMarketDataProviders() {
        return m_marketDataProviders;
    }

    /** The queue of messages shown to the user on the event thread. */
    public feature.messages.dispatch.MessageDispatcher getMessageQueue() {
        return feature.messages.dispatch.MessageDispatcher.getInstance();
    }
}
