/*
 * Builds one instance of each of the client's feature windows and models and keeps a subset in an
 * ordered list of ManagedWindow entries. Broadcasts such as disconnect, font, observer check,
 * null, destroy, save and restore each go through the iterator that windowIterator returns. The
 * static start method is posted through StartTask by Starter.loggedOn on the first login. It loads
 * settings, constructs and registers the factory, restores settings, installs the page actions and
 * shows the main window. A full restore runs startup checks that post further tasks on the event
 * thread, and disconnects are handed to the AWT thread as task objects. The public static
 * interrupted flag is read by many methods, often once at entry, and changes their flow.
 */
package trader.common.factory;

import feature.activitymonitor.ActivityMonitor;
import feature.ad.AdManager;
import feature.aggbook.ui.AggBookPanel;
import feature.analystaction.ui.AnalystActionPanel;
import feature.blotter.Blotter;
import feature.bulletin.BulletinManager;
import feature.calendars.CalendarsModel;
import feature.company.CompanyInfo;
import feature.company.CompanyManager;
import feature.company.CompanyModel;
import feature.company.fundamentals.Fundamentals;
import feature.company.fundamentals.FundamentalsModel;
import feature.company.marketwatch.MarketWatch;
import feature.configure.data_holders.layout.LayoutConfigProvider;
import feature.ctt.CttPanel;
import feature.customerpanel.CustomerPanel;
import feature.demo.DemoManager;
import feature.description.DescriptionManager;
import feature.dmm.DmmModel;
import feature.farm.FarmModel;
import feature.farm.FarmWindow;
import feature.fx.matrix.FxMatrix;
import feature.integratedticket.IntegratedTicket;
import feature.lineup.Lineup;
import feature.marketprice.MarketPrice;
import feature.messages.MessageFactory;
import feature.messages.MessageSettingsStore;
import feature.models.checkbalance.CheckBalance;
import feature.news.HmdsNewsSupplier;
import feature.news.NewsAuthManager;
import feature.news.NewsSession;
import feature.news.RequestDispatcher;
import feature.oats.OatsManager;
import feature.optionchain.ui.OptionChainPanel;
import feature.rss.Catalog;
import feature.rss.ContractSetFactory;
import feature.rss.details.RssDetails;
import feature.rss.newswire.BranchFlags;
import feature.rss.research.ResearchFactory;
import feature.rss.topnews.TopNews;
import feature.search.SearchManager;
import feature.search.ui.SearchWindowFactory;
import feature.selector.Selector;
import feature.slb.SlbStore;
import feature.toolbox.Toolbox;
import feature.welcome.WindowZOrderManager;
import feature.xmlalgo.XmlAlgo;

import investment.analysis.AnalysisFactory;
import ia.ma.MaModel;

import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

import jalrotor.Accounts;

import jbasket.BasketManager;

import jbook.BookManager;

import jclicktrader.ClickTrader;

import jclient.ClientApplication;
import jclient.GatewayService;
import jclient.GridCellPanel;
import jclient.MainWindow;
import jclient.ObserverRegistry;
import jclient.OrderRow;
import jclient.QuoteLayout;
import jclient.ServiceRegistry;
import jclient.ToolbarExtensions;
import jclient.login.LoginModel;
import jclient.page.LayoutPage;
import jclient.prodchooser.ProductChooser;

import jalrorio.CombinationModel;

import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;

import talrenex.ExecutionFactory;
import talrenex.ExecutionLog;
import talrenex.history.ExecutionHistory;

import jfa.ui.JfaView;

import jfix.BuildInfo;

import jindexmeter.IndexMeter;

import jtable.layout.TableLayout;

import veldaren.WindowTabs;
import veldaren.wintab.WinTabListener;
import veldaren.wintab.grid.GridManager;

import jutils.LazyInstance;
import jutils.Logger;

import nia.gui.GuiLayout;
import nia.gui.GuiPanel;
import nia.gui.GuiSettings;

import optionmodel.GreeksModel;

import scanner.ScannerManager;
import scanner.defaulttickers.DefaultTickers;
import scanner.similarproducts.SimilarProducts;

import trader.action.ActionCallback;
import trader.alert.AlertManager;
import trader.alert.AlertSettings;
import trader.common.data.DataStore;
import trader.exercise.ExerciseManager;
import trader.option.logic.OptionLogic;
import trader.permticket.PermTicket;
import trader.quotedetails.QuoteDetails;
import trader.qx.QuoteExchange;
import trader.rebalance.RebalanceManager;
import trader.tab.TabFrameFactory;

import obtator.jconnection.DisconnectReason;
import obtator.jutils.DebugFlags;

/**
 * Holds the cached instances of the application's windows and models.
 */
public class ApplicationFactory {

    /**
     * Created before everything else in the constructor, then only handed out by getStatus.
     */
    private final jclient.status.StatusModel status;
    private boolean active;
    private final TabFrameFactory tabManager;
    private final BookManager bookManager;
    private final ClickTrader clickTrader;
    private final PanelFactory panelFactory;
    private final IndexMeter indexMeter;
    private final Accounts accounts;
    private final ExecutionFactory execution;
    private final IntegratedTicket integratedTicket;
    private final ExerciseManager exercise;
    private final AlertManager alertService;
    private final AlertSettings alertSettings;
    private final RebalanceManager rebalance;
    private final OatsManager oats;
    private final AnalysisFactory analysisFactory;
    private final GuiPanel guiPanel;
    private final GuiSettings guiSettings;
    private final CustomerPanel customerPanel;
    private final DescriptionManager description;
    private final BulletinManager bulletin;
    private final SearchWindowFactory searchUi;
    private final QuoteLayout quoteLayout;
    private final ManagedWindow priceHistory;
    private final BasketManager basket;
    private final QuoteExchange quoteExchange;
    private final QuoteDetails quoteDetails;
    private final PermTicket permTicket;
    private final TopNews topNews;
    private final BranchFlags newsWire;
    private final ResearchFactory research;
    private final HmdsNewsSupplier mtPanel;
    private final OptionLogic optionLogic;
    private final NewsAuthManager mtAccess;
    private final Catalog rssTopics;
    private final MarketWatch marketWatch;
    private final RssDetails rssDetails;
    private final ProductChooser prodChooser;
    private final Toolbox toolbox;
    private final ScannerManager scannerMain;
    private final GridManager grid;
    private final SearchManager search;
    private final Fundamentals fundamentals;
    private final FundamentalsModel fundamentalsModel;
    private final Blotter blotter;
    private final LayoutPage layoutPage;
    private final CompanyInfo companyInfo;
    private final DataStore dataStore;
    private final MaModel maModel;
    private final GreeksModel optionModel;
    private final MarketPrice marketPrice;
    private final CttPanel cttPanel;
    private final XmlAlgo xmlAlgo1, xmlAlgo2, xmlAlgo3;
    private final ExecutionHistory history;
    /**
     * Not final: it stays null until refreshMarketWatch creates it, so getSlbStore can return
     * null.
     */
    private SlbStore slbStore;
    private final SimilarProducts similarProducts;
    private final LayoutConfigProvider layoutConfig;
    private final TableLayout tableLayout;
    private final CompanyModel companyModel;
    private final GatewayService gatewayService;
    private final DefaultTickers defaultTickers;

    private final CombinationModel combinationModel;
    private final DmmModel dmm;
    private final AdManager adService;
    private final DemoManager demo;
    private final CalendarsModel calendars;
    private final WindowTabs wintabs;
    private final GuiLayout guiLayout;
    private final WinTabListener winTab;

    private final ServiceRegistry serviceRegistry;
    private final ActivityMonitor activityMonitor;
    private final AnalystActionPanel analystAction;
    private final OptionChainPanel optionChain;
    private final FarmModel farmHelper;
    private final AggBookPanel aggBook;
    private final FxMatrix fxMatrix;
    private final Lineup lineup;
    private final LoginModel loginModel;
    private final CheckBalance checkBalance;
    private final JfaView jfaView;
    private final ObserverRegistry observerRegistry;
    /**
     * Registration order is the order in which findWindow searches and forEachWindow visits; it
     * accepts duplicates and nulls like any ArrayList.
     */
    private final ArrayList<ManagedWindow> windows;
    private final DbStore dbStore;
    /**
     * Set to true by scheduleInit or setInitializedOf; while it is true, scheduleInit posts
     * nothing unless interrupted is set.
     */
    private boolean initialized;
    /**
     * Created by openFarm and released by nullWindows; null whenever no farm window has been made
     * since the last nulling.
     */
    private FarmWindow farmWindow;
    /**
     * Starts as a LazyInstance of RequestDispatcher and can be replaced by setLayoutHolder;
     * getMtSession casts whatever it yields to NewsSession.
     */
    private LazyInstance layoutHolder;
    private final ExecutionLog execLog;
    private final feature.activitymonitor.ui.ActivityMonitorUi activityUi;

    /**
     * Static, so one value is shared by every factory and by the static helpers; methods that copy
     * it into a local at entry ignore later changes during that call.
     */
    public static boolean interrupted;

    public ApplicationFactory() {
        // The flag is captured once here, and only this copy decides the DebugFlags toggle at the
        // end of construction.
        boolean halted = interrupted;
        windows = new ArrayList<>();
        status = new jclient.status.StatusModel();
        // The listener receives this before most final fields are assigned, so during construction
        // it can only rely on windows and status.
        winTab = new FactoryWinTabListener(this, null);
        obtator.feature.welcome.StartupTracker.mark("Step1", "ApplicationFactory", "ApplicationFactory()-1");
        // The same ClientApplication instance is passed to every component built below that takes
        // a session argument.
        ClientApplication s = session();

        tabManager = new TabFrameFactory(s);
        bookManager = new BookManager(s);
        clickTrader = new ClickTrader(s);
        panelFactory = new PanelFactory(s);
        indexMeter = new IndexMeter();
        accounts = new Accounts();
        execution = new ExecutionFactory(s);
        integratedTicket = new IntegratedTicket(s);
        exercise = new ExerciseManager(s);
        alertService = new AlertManager();
        alertSettings = new AlertSettings();
        rebalance = new RebalanceManager(s);

        obtator.feature.welcome.StartupTracker.mark("ApplicationFactory", "ApplicationFactory()-2");

        oats = new OatsManager(s);
        analysisFactory = new AnalysisFactory(s);
        guiPanel = new GuiPanel();
        newsWire = new BranchFlags();
        research = new ResearchFactory();
        customerPanel = new CustomerPanel(s);
        description = new DescriptionManager(s);
        bulletin = new BulletinManager(s);
        searchUi = new SearchWindowFactory(s);
        dataStore = new DataStore(s);
        quoteLayout = ToolbarExtensions.INSTANCE.createLayout(s);
        // createPriceHistory returns null when the plugin cannot be loaded, and that value is
        // stored and registered below as it is.
        priceHistory = createPriceHistory();
        guiSettings = new GuiSettings();
        basket = new BasketManager();
        defaultTickers = new DefaultTickers();
        combinationModel = new CombinationModel();
        quoteExchange = new QuoteExchange();
        quoteDetails = new QuoteDetails();
        rssDetails = new RssDetails();
        calendars = new CalendarsModel();
        prodChooser = new ProductChooser();
        aggBook = new AggBookPanel(s);
        guiLayout = new GuiLayout();
        toolbox = new Toolbox();
        permTicket = new PermTicket();
        activityMonitor = new ActivityMonitor();
        analystAction = new AnalystActionPanel();
        optionChain = new OptionChainPanel();
        scannerMain = new ScannerManager();
        fxMatrix = new FxMatrix();
        lineup = new Lineup(s);
        topNews = new TopNews();
        checkBalance = new CheckBalance(s);
        jfaView = new JfaView(s);

        // register the managed windows
        addWindow(tabManager);
        // Only the objects added in this block are reached by the broadcast loops and by
        // findWindow; everything created after them is held only as a field.
        addWindow(bookManager);
        addWindow(clickTrader);
        addWindow(panelFactory);
        addWindow(indexMeter);
        addWindow(accounts);
        addWindow(execution);
        addWindow(integratedTicket);
        addWindow(exercise);
        addWindow(alertService);
        addWindow(alertSettings);
        addWindow(rebalance);
        addWindow(oats);
        addWindow(analysisFactory);
        addWindow(guiPanel);
        addWindow(guiLayout);
        addWindow(customerPanel);
        addWindow(description);
        addWindow(bulletin);
        addWindow(searchUi);
        addWindow(quoteLayout);
        addWindow(priceHistory);
        addWindow(guiSettings);

        // basket, defaultTickers, combinationModel, calendars, prodChooser, activityMonitor,
        // scannerMain, topNews, newsWire, research and dataStore are created above but are never
        // added to the list.
        addWindow(quoteExchange);
        addWindow(aggBook);
        addWindow(quoteDetails);
        addWindow(rssDetails);
        addWindow(toolbox);
        addWindow(permTicket);
        addWindow(analystAction);
        addWindow(optionChain);
        addWindow(fxMatrix);
        addWindow(lineup);
        addWindow(checkBalance);
        addWindow(jfaView);

        // The StartupTracker marks split the constructor into numbered steps, so a slow group of
        // constructors shows up between two marks.
        obtator.feature.welcome.StartupTracker.mark("ApplicationFactory", "ApplicationFactory()-3");

        // This initial holder is what getMtSession reads until setLayoutHolder replaces it.
        layoutHolder = new LazyInstance(RequestDispatcher.class);
        mtPanel = new HmdsNewsSupplier();
        optionLogic = new OptionLogic(s);
        mtAccess = new NewsAuthManager();
        rssTopics = new Catalog();

        search = new SearchManager();
        fundamentals = new Fundamentals();
        fundamentalsModel = new FundamentalsModel();
        layoutConfig = new LayoutConfigProvider();

        layoutPage = new LayoutPage(s);
        blotter = new Blotter();

        optionModel = new GreeksModel();

        obtator.feature.welcome.StartupTracker.mark("ApplicationFactory", "ApplicationFactory()-4");
        execLog = new ExecutionLog();
        maModel = new MaModel();

        companyInfo = new CompanyInfo();
        // Three separate instances with separate caches; disposeCaches clears only the first two.
        xmlAlgo1 = new XmlAlgo();
        xmlAlgo2 = new XmlAlgo();
        xmlAlgo3 = new XmlAlgo();
        marketPrice = new MarketPrice();
        history = new ExecutionHistory();
        wintabs = new WindowTabs();
        cttPanel = new CttPanel();

        similarProducts = new SimilarProducts();
        tableLayout = new TableLayout();
        companyModel = new CompanyModel();
        gatewayService = new GatewayService();
        dmm = new DmmModel();
        adService = new AdManager();
        marketWatch = new MarketWatch();
        demo = new DemoManager();
        observerRegistry = new ObserverRegistry();
        serviceRegistry = new ServiceRegistry();
        farmHelper = new FarmModel();
        grid = new GridManager();
        this.loginModel = new LoginModel();
        dbStore = new DbStore();
        activityUi = new feature.activitymonitor.ui.ActivityMonitorUi();

        // Each factory constructed while interrupted was set inverts the global flag again, so two
        // such constructions restore its earlier value.
        if (halted)
            DebugFlags.flag = !DebugFlags.flag;
    }

    /**
     * When not interrupted, the SLB store is created on the first call that finds it null while
     * the session has SLB enabled; the grid is refreshed on every call.
     */
    public void refreshMarketWatch() {
        boolean raiseException = interrupted;
        ApplicationFactory i = this;
        if (!raiseException) {
            if (i.slbStore == null && session().isSlbEnabled()) {
                i.slbStore = new SlbStore();
            }
            i = this;
        }
        i.grid.refresh();
    }


    /**
     * No check for null or duplicates; a second add of the same object makes every broadcast reach
     * it twice.
     */
    private void addWindow(ManagedWindow mw) {
        this.windows.add(mw);
    }

    /**
     * Matches by exact runtime class with ==, so a subclass instance never matches its parent
     * class. For windows [A, B] and cls B.class, index 0 is skipped and index 1 returns B; when
     * nothing matches, the result is null.
     */
    public ManagedWindow findWindow(Class cls) {
        boolean halted = interrupted;
        int i = 0;
        while (i < this.windows.size()) {
            Object found = this.windows.get(i).getClass();
            if (!halted) {
                if (found != cls) {
                    i++;
                    if (halted) {
                        return null;
                    }
                    continue;
                }
                found = this.windows.get(i);
            }
            return (ManagedWindow) found;
        }
        return null;
    }

    /**
     * Unlike the other loops, this walks the windows list directly. interrupted is checked after
     * each visit, so the first window is visited even when the flag is already set.
     */
    public void forEachWindow(WindowVisitor v) {
        Iterator<ManagedWindow> iterator = this.windows.iterator();
        while (iterator.hasNext()) {
            ManagedWindow w = iterator.next();
            v.visit(w);
            if (interrupted) {
                return;
            }
        }
    }

    public boolean getActive() {
        return this.active;
    }

    public void setActive(boolean a) {
        this.active = a;
    }

    /**
     * True only when the ClientApplication currently holds a session object.
     */
    public boolean hasSession() {
        return session().getSession() != null;
    }

    /**
     * A disconnect caused by leaving the session is ignored here; any other reason posts
     * DisconnectedTask to the AWT thread and returns at once.
     */
    public void onDisconnect(DisconnectReason disconnectReason) {
        if (disconnectReason != DisconnectReason.DISCONNECT_ON_EXIT_SESSION) {
            Logger.runOnAwt(new DisconnectedTask(this));
        }
    }

    /**
     * The order is fixed: windows are told first, then settings are saved if the application asks
     * for save-on-disconnect, then the application reacts, and only then are the alert list and
     * blotter emptied. interrupted skips only the save.
     */
    private void onDisconnectedAWT() {
        notifyDisconnected(true);
        ClientApplication ui = session();
        if (!interrupted) {
            if (ui.isSaveOnDisconnect()) {
                saveSettings(true);
            }
            ui = session();
        }
        ui.onDisconnected();
        getAlertService().getAlerts().getModel().clear();
        this.blotter.clear();
    }

    /**
     * The flag is passed unchanged to every window; the loop stops after the current window once
     * interrupted becomes true.
     */
    public void notifyDisconnected(boolean z) {
        Iterator iterator = windowIterator();
        while (iterator.hasNext()) {
            ((ManagedWindow) iterator.next()).onDisconnected(z);
            if (interrupted) {
                return;
            }
        }
    }

    /**
     * Walks through the windows and updates their fonts; failures are logged.
     */
    public void updateFont(Font font) {
        // The try sits inside the loop, so a window that throws is logged and the next one still
        // gets the font; this loop does not look at interrupted.
        Iterator iterator = windowIterator();
        while (iterator.hasNext()) {
            try {
                ((ManagedWindow) iterator.next()).updateFont(font);
            } catch (Exception e) {
                Logger.error("Error while updating font", e);
            }
        }
    }

    /**
     * The holder must yield a NewsSession, or getMtSession fails with a ClassCastException.
     */
    public void setLayoutHolder(LazyInstance sessionWindowHolder) {
        this.layoutHolder = sessionWindowHolder;
    }

    public BookManager getBookManager() {
        return this.bookManager;
    }

    public ClickTrader getClickTrader() {
        return this.clickTrader;
    }

    public PanelFactory getPanelFactory() {
        return this.panelFactory;
    }

    public IndexMeter getIndexMeter() {
        return this.indexMeter;
    }

    public Accounts getAccounts() {
        return this.accounts;
    }

    public ExecutionFactory getExecution() {
        return this.execution;
    }

    public IntegratedTicket getIntegratedTicket() {
        return this.integratedTicket;
    }

    public ExerciseManager getExercise() {
        return this.exercise;
    }

    public AlertManager getAlertService() {
        return this.alertService;
    }

    public AlertSettings getAlertSettings() {
        return this.alertSettings;
    }

    public RebalanceManager getRebalance() {
        return this.rebalance;
    }

    public OatsManager getOats() {
        return this.oats;
    }

    public AnalysisFactory getAnalysisFactory() {
        return this.analysisFactory;
    }

    public GuiPanel getGuiPanel() {
        return this.guiPanel;
    }

    public CustomerPanel getCustomerPanel() {
        return this.customerPanel;
    }

    public DescriptionManager getDescription() {
        return this.description;
    }

    public BulletinManager getBulletin() {
        return this.bulletin;
    }

    public SearchWindowFactory getSearchUi() {
        return this.searchUi;
    }

    public QuoteLayout getQuoteLayout() {
        return this.quoteLayout;
    }

    /**
     * May return null when the price history plugin failed to load in the constructor.
     */
    public ManagedWindow getPriceHistory() {
        return this.priceHistory;
    }

    /** The price history window factory: the price history plugin. */
    public ManagedWindow getPriceHistoryFactory() {
        return getPriceHistory();
    }

    public GuiSettings getGuiSettings() {
        return this.guiSettings;
    }

    public MarketPrice getMarketPrice() {
        return this.marketPrice;
    }

    public CttPanel getCttPanel() {
        return this.cttPanel;
    }

    public QuoteExchange getQuoteExchange() {
        return this.quoteExchange;
    }

    public QuoteDetails getQuoteDetails() {
        return this.quoteDetails;
    }

    public RssDetails getRssDetails() {
        return this.rssDetails;
    }

    public CalendarsModel getCalendars() {
        return this.calendars;
    }

    public AnalystActionPanel getAnalystAction() {
        return this.analystAction;
    }

    public OptionChainPanel getOptionChain() {
        return this.optionChain;
    }

    public GuiLayout getGuiLayout() {
        return this.guiLayout;
    }

    public Toolbox getToolbox() {
        return this.toolbox;
    }

    public PermTicket getPermTicket() {
        return this.permTicket;
    }

    public ActivityMonitor getActivityMonitor() {
        return this.activityMonitor;
    }

    public AggBookPanel getAggBook() {
        return this.aggBook;
    }

    public FxMatrix getFxMatrix() {
        return this.fxMatrix;
    }

    public FarmModel getFarmHelper() {
        return this.farmHelper;
    }

    public Lineup getLineup() {
        return this.lineup;
    }

    public TopNews getTopNews() {
        return this.topNews;
    }

    public CheckBalance getCheckBalance() {
        return this.checkBalance;
    }

    public JfaView getJfaView() {
        return this.jfaView;
    }

    /**
     * The holder creates or returns its instance on demand; a value that is not a NewsSession
     * throws ClassCastException at this cast.
     */
    public NewsSession getMtSession() {
        return (NewsSession) this.layoutHolder.get();
    }

    public HmdsNewsSupplier getMtPanel() {
        return this.mtPanel;
    }

    public OptionLogic getOptionLogic() {
        return this.optionLogic;
    }

    public jclient.status.StatusModel getStatus() {
        return this.status;
    }

    public NewsAuthManager getMtAccess() {
        return this.mtAccess;
    }

    public Catalog getRssTopics() {
        return this.rssTopics;
    }


    public CompanyModel getCompanyModel() {
        return this.companyModel;
    }

    public DmmModel getDmm() {
        return this.dmm;
    }

    public AdManager getAdService() {
        return this.adService;
    }

    public DemoManager getDemo() {
        return this.demo;
    }

    public SimilarProducts getSimilarProducts() {
        return this.similarProducts;
    }

    public TableLayout getTableLayout() {
        return this.tableLayout;
    }

    public WindowTabs getWintabs() {
        return this.wintabs;
    }

    /**
     * Returns the FactoryWinTabListener built in the constructor with this factory.
     */
    public WinTabListener getWinTab() {
        return this.winTab;
    }

    public MarketWatch getMarketWatch() {
        return this.marketWatch;
    }

    public BranchFlags getNewsWire() {
        return this.newsWire;
    }

    public ResearchFactory getResearch() {
        return this.research;
    }

    public ObserverRegistry getObserverRegistry() {
        return this.observerRegistry;
    }

    /**
     * Not a field of this factory: each call returns the CompanyManager singleton.
     */
    public CompanyManager getCompanyManager() {
        return CompanyManager.getInstance();
    }

    public SearchManager getSearch() {
        return this.search;
    }

    public Fundamentals getFundamentals() {
        return this.fundamentals;
    }

    public FundamentalsModel getFundamentalsModel() {
        return this.fundamentalsModel;
    }

    public ProductChooser getProdChooser() {
        return this.prodChooser;
    }

    public CompanyInfo getCompanyInfo() {
        return this.companyInfo;
    }

    public LayoutConfigProvider getLayoutConfig() {
        return this.layoutConfig;
    }

    public Blotter getBlotter() {
        return this.blotter;
    }

    public LayoutPage getLayoutPage() {
        return this.layoutPage;
    }

    public ServiceRegistry getServiceRegistry() {
        return this.serviceRegistry;
    }

    public DataStore getDataStore() {
        return this.dataStore;
    }

    public GreeksModel getOptionModel() {
        return this.optionModel;
    }

    /**
     * Looked up again on every call rather than cached, so callers always see the
     * ClientApplication instance current at that moment.
     */
    private static ClientApplication session() {
        return ClientApplication.getInstance();
    }

    public TabFrameFactory getTabManager() {
        return this.tabManager;
    }

    /**
     * Read through the main panel each time; applyTagRule shows its dialog through it.
     */
    private static Selector selector() {
        return session().getMainPanel().getSelector();
    }

    public GatewayService getGatewayService() {
        return this.gatewayService;
    }

    public DefaultTickers getDefaultTickers() {
        return this.defaultTickers;
    }

    public ExecutionLog getExecLog() {
        return this.execLog;
    }

    public MaModel getMaModel() {
        return this.maModel;
    }

    public XmlAlgo getXmlAlgo1() {
        return this.xmlAlgo1;
    }

    public XmlAlgo getXmlAlgo2() {
        return this.xmlAlgo2;
    }

    public XmlAlgo getXmlAlgo3() {
        return this.xmlAlgo3;
    }

    public ExecutionHistory getHistory() {
        return this.history;
    }

    /**
     * Null until refreshMarketWatch has created the store.
     */
    public SlbStore getSlbStore() {
        return this.slbStore;
    }

    public BasketManager getBasket() {
        return this.basket;
    }

    public GridManager getGrid() {
        return this.grid;
    }

    public CombinationModel getCombinationModel() {
        return this.combinationModel;
    }

    /**
     * Each call builds a new CompletionLatch bound to this factory; every broadcast loop except
     * forEachWindow and findWindow walks one of these.
     */
    private Iterator windowIterator() {
        return new CompletionLatch(this, null);
    }

    /**
     * Cache for the loaded time and sales plugin object; it is null until timeSales() succeeds.
     */
    private Object timeSales;

    /**
     * The classic time and sales (the plugin "TimeSalesWindowFactory"), made once; it is the
     * time and sales feature's classic provider.
     */
    private Object timeSales() {
        // The whole block runs only while the cache is empty, so a failed load is retried on the
        // next call and a successful one is never repeated.
        if (timeSales == null) {
            try {
                // Throwable is caught, so linkage errors from the plugin leave the cache null
                // instead of ending startup.
                timeSales = session().getPluginLoader().load("TimeSalesWindowFactory");
            } catch (Throwable t) {
                Logger.logThrowable(t);
            }
            // Only a loaded object that implements TimeSalesProvider becomes the feature's classic
            // provider; any other object is cached but not installed.
            if (timeSales instanceof jclient.TimeSalesProvider) {
                ClientApplication.getInstance().getFeatures().getTimeAndSales().setClassic((jclient.TimeSalesProvider) timeSales);
            }
            // the feature's provider picks the tape or the classic window as the instrument info asks
            jclient.TimeAndSalesFeature feature = ClientApplication.getInstance().getFeatures().getTimeAndSales();
            // A TimeSalesDelegate is installed only when no provider is set yet, so a provider set
            // elsewhere is kept.
            if (feature.getProvider() == null)
                feature.setProvider(new feature.tape.TimeSalesDelegate(jclient.Session.getInstance()));
        }
        return timeSales;
    }

    /**
     * Opens time and sales (the feature's provider, else the classic window) for the selected
     * row of the focused quote monitor, else of the first one that has one, else empty.
     */
    public void openTimeSales() {
        // Called first so that the plugin is loaded and the feature's providers are set before the
        // lookup below.
        Object classic = timeSales();
        jclient.ErrorCodes selected = null;
        // Visible quote windows are scanned in Window.getWindows order. The first window with a
        // selected row is kept, and a focused one replaces it: unfocused A with r1 followed by
        // focused B with r2 gives r2, while focused B first and unfocused A next still gives r2.
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof jcolumn.QuoteMonitorPanel.QuoteWindow && w.isVisible()) {
                jcolumn.QuoteMonitorPanel panel = ((jcolumn.QuoteMonitorPanel.QuoteWindow) w).getPanel();
                jclient.ErrorCodes row = panel != null ? panel.selectedContract() : null;
                if (row != null && (selected == null || w.isFocused())) {
                    selected = row;
                }
            }
        }
        jclient.TimeAndSalesFeature feature = ClientApplication.getInstance().getFeatures().getTimeAndSales();
        // An active feature takes precedence over the classic window; with no selection it gets
        // ErrorCodes.NONE instead of null.
        if (feature.isActive()) {
            feature.open(selected == null ? jclient.ErrorCodes.NONE : selected, null);
            return;
        }
        // The classic object must implement ContractWindowOpener; a failed load or any other type
        // only logs and opens nothing.
        if (!(classic instanceof ContractWindowOpener)) {
            Logger.log("No handler for page action TIME");
            return;
        }
        ((ContractWindowOpener) classic).show(selected == null ? jclient.ErrorCodes.NONE : selected, null);
    }

    /**
     * The cast happens inside the try, so a plugin of the wrong type is logged like a load failure
     * and yields null.
     */
    private ManagedWindow createPriceHistory() {
        try {
            return (ManagedWindow) session().getPluginLoader().load("PriceHistoryWindowFactory");
        } catch (Throwable t) {
            Logger.logThrowable(t);
            return null;
        }
    }

    /**
     * Without interrupted, only a farm window that already exists is refreshed, and no window is
     * created.
     */
    public void refreshFarm() {
        if (interrupted || this.farmWindow != null) {
            this.farmWindow.refresh();
        }
    }

    /**
     * A missing or hidden farm window is replaced by a new FarmWindow around the shared farmHelper
     * model, while a visible one is reused. Every call positions the window, shows it and raises
     * it.
     */
    public void openFarm() {
        boolean halted = interrupted;
        ApplicationFactory i = this;
        if (halted || i.farmWindow == null || !i.farmWindow.isVisible()) {
            this.farmWindow = new FarmWindow(MainWindow.getFrame(), this.farmHelper);
        }
        Logger.positionRelativeTo(this.farmWindow, MainWindow.getFrame());
        this.farmWindow.setVisible(true);
        this.farmWindow.toFront();
    }

    public LoginModel getLoginModel() {
        return this.loginModel;
    }

    /**
     * All four arguments go unchanged into ServiceDisconnectTask, which runs on the AWT thread.
     */
    public void onServiceDisconnect(ServiceDescriptor type, ServiceType dst, boolean isMaster, DisconnectReason reason) {
        Logger.runOnAwt(new ServiceDisconnectTask(this, type, dst, isMaster, reason));
    }

    /**
     * Both the build version and the cutoff are parsed as integers, and the warning is shown only
     * when the build is lower. A cutoff that is not an integer, or a build version that is not
     * one, is caught and logged with the cutoff text instead of showing a message.
     */
    private void checkVersion() {
        boolean halted = interrupted;
        try {
            if (Integer.parseInt(BuildInfo.BUILD_VERSION) < Integer.parseInt(session().getCutoffVersion())) {
                // The cutoff is divided by ten before formatting: a cutoff of "975" gives 97.5.
                String argument = Logger.createNumberFormat(null, 1, 1, false).format(Double.parseDouble(session().getCutoffVersion()) / 10.0);
                // The warning text is filled from the build name, the session's cutoff label and
                // the scaled cutoff value, in that order.
                String text = trader.common.tag.DateTimeTags.CUTOFF_WARNING.format(new String[]{BuildInfo.BUILD_NAME, session().getCutoffLabel(), argument});
                String customMessage = session().getUpdateInfo().getMessage();
                boolean custom = session().hasCustomUpdateMessage();
                if (!halted && custom) {
                    custom = Logger.isNotEmpty(customMessage);
                }
                // the default text is shown in either case
                String prefix = DebugFlags.format(text, new String[]{});
                Logger.showMessage(ClientApplication.getMainFrame(), prefix);
            }
        } catch (NumberFormatException e) {
            Logger.info("can't parse cutoffVersion [" + session().getCutoffVersion() + "]");
        }
    }

    /**
     * initialized is set before posting, so the repeated calls made by each restoreSettings post
     * ObserverCheckTask only once unless setInitializedOf resets the flag or interrupted is set.
     */
    public void scheduleInit() {
        ApplicationFactory f = this;
        if (interrupted || !f.initialized) {
            f.initialized = true;
            SwingUtilities.invokeLater(new ObserverCheckTask(this));
        }
    }

    /**
     * Unlike scheduleInit this has no guard: each call posts a new RepaintTask.
     */
    private void scheduleRepaint() {
        SwingUtilities.invokeLater(new RepaintTask(this));
    }

    /**
     * Reached from outside through the static checkObserversOf; the loop stops after the current
     * window once interrupted becomes true.
     */
    private void checkObservers() {
        Logger.info("checking observers");
        Iterator iterator = windowIterator();
        while (iterator.hasNext()) {
            ((ManagedWindow) iterator.next()).checkObservers();
            if (interrupted) {
                return;
            }
        }
    }

    /**
     * Clears the cached data of the first two xml algo models and of the market price model.
     */
    public void disposeCaches() {
        this.xmlAlgo1.clearCache();
        this.xmlAlgo2.clearCache();
        this.marketPrice.clearCache();
    }

    public ScannerManager getScannerMain() {
        return this.scannerMain;
    }

    public feature.activitymonitor.ui.ActivityMonitorUi getActivityUi() {
        return this.activityUi;
    }

    public DbStore getDbStore() {
        return this.dbStore;
    }

    /**
     * Only logs a warning off the event dispatch thread; the caller continues on whatever thread
     * it is on.
     */
    private static void checkAwt() {
        if (!SwingUtilities.isEventDispatchThread()) {
            Logger.warn("Should be called in AWT only");
        }
    }

    /**
     * Each registered window drops its window first; when a farm window exists, it is then
     * disposed and the field cleared, so the next openFarm builds a new one.
     */
    public void nullWindows() {
        boolean halted = interrupted;
        Logger.info("Nulling factory windows");
        Iterator iterator = windowIterator();
        while (iterator.hasNext()) {
            ((ManagedWindow) iterator.next()).nullWindow();
            if (halted) {
                return;
            }
            if (halted) {
                break;
            }
        }
        FarmWindow farm = this.farmWindow;
        if (halted || farm != null) {
            farm.dispose();
            this.farmWindow = null;
        }
    }

    /**
     * Workspace windows are closed through the window manager before each registered window is
     * destroyed with false; the RSS catalog is closed and the table layout disabled only after the
     * loop.
     */
    public void destroyWindows() {
        boolean halted = interrupted;
        Logger.info("Destroying factory windows");
        session().getWorkspace().getWindowManager().closeAll();
        Iterator iterator = windowIterator();
        while (iterator.hasNext()) {
            ((ManagedWindow) iterator.next()).destroy(false);
            if (halted) {
                return;
            }
            if (halted) {
                break;
            }
        }
        getRssTopics().close();
        this.tableLayout.setEnabled(false);
    }

    /**
     * All window saves happen between beginSave and endSave on the settings store, and initial
     * reaches both endSave and each RestorableWindow. The z-order step, the message settings and
     * the settings file write follow after endSave.
     */
    public void saveSettings(boolean initial) {
        boolean halted = interrupted;
        Logger.info("Saving factory settings. RestoreAllInCurrentWorkspace=" + initial);
        session().getSettingsStore().beginSave();
        Iterator iterator = windowIterator();
        while (iterator.hasNext()) {
            // The cast assumes every element from windowIterator is a ManagedWindow; a null
            // element would fail in the instanceof branch below with a NullPointerException.
            ManagedWindow win = (ManagedWindow) iterator.next();
            if (halted) {
                return;
            }
            // restorable windows save together with the workspace flag only
            if (win instanceof RestorableWindow) {
                ((RestorableWindow) win).saveWorkspace(initial);
            } else {
                win.saveSettings();
            }
        }
        session().getSettingsStore().endSave(initial);
        // the stacking order goes into the settings before they are written, so the next start
        // does not read an older one from them
        WindowZOrderManager.getInstance().runOnEventThread();
        ClientApplication app = ClientApplication.current();
        // Without registered settings the message settings and file write are skipped; a failed
        // write is only logged, so saveSettings itself never throws an IOException.
        if (app.getSettings() != null) {
            new MessageSettingsStore(app).save();
            try {
                app.getSettings().save(belvalio.Settings.valuesFile(app));
            } catch (java.io.IOException e) {
                Logger.error("cannot write the settings: " + e);
            }
        }
    }

    /**
     * The restore is bracketed by beginRestore, and the stacking order is read back before the
     * windows restore. restoreSettings(false) runs the full restore, startup checks included,
     * before LogoutTask is queued through Logger.runLater.
     */
    public void logout() {
        session().getSettingsStore().beginRestore();
        WindowZOrderManager.getInstance().restoreFromSettings();
        restoreSettings(false);
        Logger.runLater(new LogoutTask(this));
    }

    /**
     * With keep false this is the full restore: default layout, order controller, notifier, RSS
     * topics, news configuration, tracker finish and startup checks. With keep true only the
     * window restore, account selection, grid refresh, init and repaint run. Exceptions from the
     * main part are logged, and the finally block runs either way.
     */
    public void restoreSettings(boolean keep) {
        boolean halted = interrupted;
        checkAwt();
        try {
            Logger.info("Restoring factory settings");
            // Runs before any window restores its settings, so order rows are prepared before the
            // windows that hold them come back.
            OrderRow.prepareRestore();
            Iterator iterator = windowIterator();
            while (iterator.hasNext()) {
                obtator.feature.welcome.StartupTracker.mark("ApplicationFactory", "restoreFromHibernation-1");
                ((ManagedWindow) iterator.next()).restoreSettings(keep);
                if (halted) {
                    break;
                }
            }
            if (!keep) {
                session().getLayoutManager().applyDefaultLayout();
            }

            // The saved account is selected only when restoring accounts is enabled, the name is
            // not empty and the registry still contains it, so a removed account is silently left
            // unselected.
            String accountType = session().getUserSettings().getAccountSettings().getSelectedAccount();
            if (session().isRestoreAccountEnabled() && Logger.isNotEmpty(accountType)
                    && session().getAccountRegistry().contains(accountType)) {
                session().selectAccount(accountType, false);
            }
            // The list is fetched again on each pass and null entries are skipped, so only
            // existing grid panels are refreshed.
            for (int i = 0; i < session().getGridPanels().size(); i++) {
                GridCellPanel grid = session().getGridPanels().get(i);
                if (grid != null) {
                    grid.refreshAfterRestore();
                }
            }
        } catch (Exception ex) {
            Logger.error("Error", ex);
        } finally {
            obtator.feature.welcome.StartupTracker.mark("ApplicationFactory", "restoreFromHibernation-2");
            if (!keep) {
                session().getOrderController().afterRestore();
                session().getNotifier().start();
                getRssTopics().load(session().getUserSettings());
                session().getWorkspace().getNewsManager().applyConfiguration(session().getWorkspace().getConfiguration("News_Configuration"));
                obtator.feature.welcome.StartupTracker.finish();
            }
            // Both run for keep true and false, but scheduleInit posts its task only on the first
            // restore of the factory.
            scheduleInit();
            scheduleRepaint();
            if (!keep) {
                runStartupChecks();
                AdManager.showPending();
                ContractSetFactory.flush();
            }
        }
    }

    /**
     * The OR with false leaves the result of showPendingNotice unchanged. When a pending notice is
     * posted, the automatic load is skipped, while the version check, messages and market tags
     * still run.
     */
    private void runStartupChecks() {
        boolean showedNotices = false | showPendingNotice();
        if (!interrupted) {
            if (!showedNotices) {
                scheduleLoad();
            }
            checkVersion();
            showMessages();
            initMarketTags();
        }
    }

    /**
     * Posts PendingNoticeTask and returns true only when the preferences hold a pending notice;
     * without interrupted it otherwise returns false.
     */
    private boolean showPendingNotice() {
        boolean optMatch = session().getUserSettings().getPreferences().hasPendingNotice();
        if (!interrupted) {
            if (optMatch) {
                SwingUtilities.invokeLater(new PendingNoticeTask(this));
                return true;
            }
            optMatch = false;
        }
        return optMatch;
    }

    /**
     * Shows the session's startup message as a notice only when the session reports one.
     */
    private void showMessages() {
        boolean hasMessages = session().hasStartupMessage();
        if (!interrupted) {
            if (hasMessages) {
                MessageFactory.NOTICE.show(new String[]{session().getStartupMessage()});
            }
        }
    }

    /**
     * Without interrupted, an unfinished check shows the check dialog and a pending agreement
     * shows the agreement dialog; both can appear. Then an account type without trading action
     * ends here. With trading permission, or failing that pending permission, TradingCheckTask is
     * posted if the agreements require the check. For example, no permission, pending permission
     * and check required posts the task.
     */
    private void initMarketTags() {
        boolean halted = interrupted;
        MarketPrice.init();
        boolean check = needsCheck();
        if (!halted) {
            if (check) {
                applyTagRule();
            }
            check = session().getAgreements().isAgreementPending();
        }
        if (!halted) {
            if (check) {
                ActionCallback markTags = ClientApplication.getInstance().getWorkspace().createAction(new AgreementAction(this));
                Map args = new HashMap<>();
                args.put(trader.common.tag.DateTimeTags.AGREEMENT_ACTION.key(), markTags);
                session().getMainPanel().getSelector().show(trader.common.tag.DateTimeTags.AGREEMENT_MESSAGE.text(), 3, true, args);
            }
            check = session().getAccountType().allowsTradingAction();
        }
        if (!halted) {
            if (!check) {
                return;
            }
            check = session().hasTradingPermission();
        }
        if (!halted) {
            if (!check) {
                check = session().hasPendingPermission();
                if (!halted) {
                    if (!check) {
                        return;
                    }
                    check = session().getAgreements().isTradingCheckRequired();
                }
            } else {
                check = session().getAgreements().isTradingCheckRequired();
            }
        }
        if (check) {
            SwingUtilities.invokeLater(new TradingCheckTask(this));
        }
    }

    /**
     * Without interrupted this returns the inverse of the stored flag: true while the check has
     * not been done.
     */
    private boolean needsCheck() {
        boolean verified = session().getUserSettings().getPreferences().isCheckDone();
        if (!interrupted) {
            verified = !verified;
        }
        return verified;
    }

    /**
     * The CheckAction is wrapped by the workspace and passed under the CHECK_ACTION key, so the
     * dialog shown through the selector can run it.
     */
    private void applyTagRule() {
        ActionCallback markTags = ClientApplication.getInstance().getWorkspace().createAction(new CheckAction(this));
        Map args = new HashMap<>();
        args.put(trader.common.tag.DateTimeTags.CHECK_ACTION.key(), markTags);
        selector().show(trader.common.tag.DateTimeTags.CHECK_MESSAGE.text(), 2, true, args);
    }

    /**
     * LoadTask is posted only when the session is not restricted, the login is complete, loading
     * is not suppressed and the session is not read-only. The local is reused across steps, and
     * for isLoginComplete the value true is the one that lets the load go ahead.
     */
    private void scheduleLoad() {
        boolean halted = interrupted;
        boolean blocked = session().isRestricted();
        if (!halted) {
            if (blocked) {
                return;
            }
            blocked = session().isLoginComplete();
        }
        if (!halted) {
            if (!blocked) {
                return;
            }
            blocked = session().isLoadSuppressed();
        }
        if (!halted) {
            if (blocked) {
                return;
            }
            blocked = session().isReadOnly();
        }
        if (!blocked) {
            SwingUtilities.invokeLater(new LoadTask(this));
        }
    }

    /**
     * This and the other static methods below are package-private accessors that let other classes
     * in this package reach private members of a given factory.
     */
    static void disconnectFrom(ApplicationFactory x0) {
        x0.onDisconnectedAWT();
    }

    static ClientApplication getClientApplication() {
        return session();
    }

    static FarmModel getFarmHelperOf(ApplicationFactory x0) {
        return x0.farmHelper;
    }

    static void checkObserversOf(ApplicationFactory x0) {
        x0.checkObservers();
    }

    /**
     * Returns the value it stored, so a caller can set and test in one expression.
     */
    static boolean setInitializedOf(ApplicationFactory x0, boolean x1) {
        x0.initialized = x1;
        return x1;
    }

    /**
     * Returns the live list itself, so changes through it affect every later broadcast and
     * findWindow.
     */
    static ArrayList<ManagedWindow> windowsOf(ApplicationFactory x0) {
        return x0.windows;
    }

    static Iterator windowIteratorOf(ApplicationFactory x0) {
        return x0.windowIterator();
    }

    /**
     * Opens the program after the login: the factory is made and registered with the
     * application, the saved settings are restored, the window tracker is set and the main
     * window is created and shown with the saved windows. The login window calls it (its
     * listeners are told of the logon); the start adds it by name.
     */
    public static class Starter implements jclient.LoginFrame.Listener {

        /**
         * Values from the login connection are copied into the application only when the frame has
         * one. The connected state, the API socket server and the start or restore step then
         * happen in every case.
         */
        public void loggedOn(jclient.LoginFrame frame, String sessionId) {
            if (frame.getLoginConnection() != null) {
                setHelpLinks(frame.getLoginConnection().getHelpLinks());
                setAccounts(frame.getLoginConnection().getAccounts());
                ClientApplication.current().getEntitlements().setMarketData(frame.getLoginConnection().getMarketDataEntitlement());
                ClientApplication.current().getEntitlements().setScannerAccess(frame.getLoginConnection().hasScannerAccess());
                ClientApplication.current().setValue("startupMessage", frame.getLoginConnection().getStartupMessage());
                ClientApplication.current().setValue("clearedUser", frame.getLoginConnection().isClearedUser());
                ClientApplication.current().getInstrumentInfo().setAlternateTape(frame.getLoginConnection().isAlternateTape());
            }
            ClientApplication.current().setValue("connected", true);
            ibgconnect.ConnectStatus.setConnected(true);
            ixnorel.SocketServer.startIfEnabled(ClientApplication.current().getConfig().getApiSettings());
            // a login that came back after a drop finds its windows open
            if (!ClientApplication.isStarted())
                SwingUtilities.invokeLater(new StartTask(frame.getUserName()));
            else
                ClientApplication.current().getConnectionMonitor().fireRestored();
        }

        /**
         * A failed login changes nothing here.
         */
        public void loginFailed(jclient.LoginFrame frame, String reason) {
        }

        /**
         * The connection monitor is told of the loss before the factory; before start has
         * registered a factory the lookup gives null and only the first two steps run.
         */
        public void disconnected(jclient.LoginFrame frame, DisconnectReason reason) {
            ibgconnect.ConnectStatus.setConnected(false);
            ClientApplication.current().getConnectionMonitor().fireLost(new obtator.jconnection.ConnectionError(reason, "Disconnected from the server"));
            ApplicationFactory factory = ClientApplication.current().service(ApplicationFactory.class);
            if (factory != null)
                factory.onDisconnect(reason);
        }
    }

    /** Runs on the event thread: makes the application's windows for the logged in user. */
    public static class StartTask implements Runnable {
        /**
         * Kept until run hands it to start on the event thread.
         */
        final String userName;

        public StartTask(String userName) {
            this.userName = userName;
        }

        public void run() {
            start(userName);
        }
    }

    /** The first of the server's accounts ("," between them) is the session's account, traded in USD. */
    public static void setAccounts(String serverAccounts) {
        // A null or empty string leaves the accounts unchanged. All four flags follow one test:
        // when the account manager reports more than one account after parsing "U1,U2", each flag
        // becomes true. accountId is "U1", the text before the first comma, in either case.
        if (serverAccounts == null || serverAccounts.length() == 0)
            return;
        ClientApplication app = ClientApplication.current();
        app.getAccountManager().setAccounts(serverAccounts);
        // an advisor (several accounts) allocates to groups and models
        boolean advisor = app.getAccountManager().getAll().size() > 1;
        app.setValue("advisor", advisor);
        app.setValue("multiAccount", advisor);
        app.setValue("modelEnabled", advisor);
        app.setValue("modelCreationAllowed", advisor);
        String account = serverAccounts.split(",")[0];
        app.setValue("accountId", account);
        if (app.getTradeManager() == null)
            app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager(account, account, "USD"));
    }

    /** Keeps the server's help link lines (";" between lines) for the Help menu, one line each. */
    public static void setHelpLinks(String serverLines) {
        // Each ';' becomes a line break, so "a;b" is stored as "a" and "b" on two lines; null
        // leaves any earlier value untouched.
        if (serverLines != null)
            ClientApplication.current().setValue(MainWindow.HELP_LINKS_KEY, serverLines.replace(';', '\n'));
    }

    /** Creates the factory, restores the settings and shows the main window; returns the factory. */
    public static ApplicationFactory start(String userName) {
        // Settings are loaded and message settings read before the factory is constructed. A
        // settings file that cannot be read is logged and start continues with whatever the
        // settings object holds.
        obtator.jutils.SwingSetup.init();
        ClientApplication app = ClientApplication.current();
        app.setValue("userName", userName);
        if (app.settingsDirectory() == null) {
            app.setValue("settingsDirectory", jclient.Launcher.getSettingsDir());
        }
        if (app.getSettings() == null) {
            app.register(belvalio.Settings.class, new belvalio.Settings());
        }
        try {
            app.getSettings().load(belvalio.Settings.valuesFile(app));
        } catch (java.io.IOException e) {
            Logger.error("cannot read the settings: " + e);
        }
        new feature.messages.MessageSettingsStore(app).load();
        app.getSmartRoutingManager().updateOrders();
        if (app.getTaskRunner() == null) {
            app.register(jclient.TaskRunner.class, new jclient.TaskRunner());
        }
        ApplicationFactory factory = new ApplicationFactory();
        // Registered before restoreSettings, so a disconnect during the restore already finds this
        // factory through the application's service lookup.
        app.register(ApplicationFactory.class, factory);
        factory.restoreSettings(false);
        TabFrameFactory tabs = factory.getTabManager();
        app.setValue("tabModel", tabs.getFrameRegistry());
        tabs.getTracker(null);
        WindowZOrderManager zOrder = WindowZOrderManager.getInstance();
        // The static flag installs the z-order listener only once per process, however many times
        // start runs.
        if (!zOrderTracked) {
            zOrderTracked = true;
            zOrder.installListener();
        }
        // the global keys (the simulation console's among them)
        java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(pelbetec.HotkeyDispatcher.INSTANCE);
        java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(pelbetec.HotkeyDispatcher.INSTANCE);
        // Each tracked page action opens its window and hands it to the tab factory under the page
        // name, so the tab layer can follow it.
        jclient.page.PageActions.QUOTE.install(e -> tabs.trackPage("QUOTE", jcolumn.QuoteMonitorPanel.openWindow(app)));
        jclient.page.PageActions.WORKSPACE.install(e -> app.getWorkspace().open());
        jclient.page.PageActions.TABLE.install(e -> tabs.trackPage("TABLE", talrenex.TradesPanel.openWindow(app)));
        jclient.page.PageActions.SUMMARY.install(e -> tabs.trackPage("SUMMARY", jclient.AlertsPanel.openWindow()));
        jclient.page.PageActions.ACCOUNT.install(e -> jclient.AccountPanel.openWindow(app));
        jclient.page.PageActions.POSITION.install(e -> tabs.trackPage("POSITION", portfolio.PortfolioWindow.open(app, false)));
        jclient.page.PageActions.GRID.install(e -> tabs.trackPage("GRID", portfolio.PortfolioWindow.open(app, true)));
        jclient.page.PageActions.NEWS.install(e -> tabs.trackPage("NEWS", feature.rss.newswire.NewswireWindows.open(null, belvalio.WindowGroup.GROUP_NONE)));
        jclient.page.PageActions.ORDER.install(e -> app.getFeatures().getOrdersPanel().show(null));
        jclient.page.PageActions.MARKET_DEPTH.install(e -> factory.getDmm().open());
        // Depth and Level: the selected row's deep book, asked for first through the depth dialog
        java.awt.event.ActionListener book = e -> {
            jclient.ErrorCodes row = feature.dmm.DmmModel.selectedRow();
            // The deep book opens only for a selected row that already has a depth request;
            // otherwise the depth dialog opens, and DEPTH and LEVEL share this listener.
            if (row != null && app.depthRequests().requestOf(row) != null) {
                factory.getBookManager().open(row);
            } else {
                factory.getDmm().open();
            }
        };
        jclient.page.PageActions.DEPTH.install(book);
        jclient.page.PageActions.LEVEL.install(book);
        jclient.page.PageActions.CHAIN.install(e -> factory.getOptionChain().open(app, feature.dmm.DmmModel.selectedRow()));
        jclient.page.PageActions.SCANNER.install(e -> tabs.trackPage("SCANNER", scanner.sidecar.SidecarScannerPage.open(app).getWindow()));
        jclient.page.PageActions.REBALANCE.install(e -> app.getWindowFactories().getRebalanceFactory().open(new trader.rebalance.NoSelection()));
        jclient.page.PageActions.FX_MATRIX.install(e -> factory.getFxMatrix().open());
        jclient.page.PageActions.GLOBAL_CONFIGURATION.install(e -> feature.configure.data_holders.GlobalConfigDialog.open(app, e.getActionCommand()));
        jclient.page.PageActions.TIME.install(e -> factory.openTimeSales());
        // Loads the time and sales plugin now, so the feature's providers are set before the TIME
        // action or a restored window needs them.
        factory.timeSales();
        // order entry: quote rows whose hotkeys create orders, beside the orders they made
        jclient.page.PageActions.ORDER_ENTRY.install(e -> {
            jcolumn.QuoteMonitorPanel.openWindow(app);
            app.getFeatures().getOrdersPanel().show(null);
        });
        // started before the saved windows come back, so their requests (a News window's) find the news login
        app.setStarted(true);
        // The tab factory brings back the saved windows only after the application is marked as
        // started.
        tabs.restoreFromHibernation(false);
        MainWindow main = tabs.getMainWindow();
        // The main frame is set on the application before the stacking order is read back.
        app.setMainFrame(main);
        zOrder.restoreFromSettings();
        if (zOrder.isZOrderStored()) {
            // The saved stacking order is applied only when the settings actually hold one.
            zOrder.restoreZOrder();
        }
        app.validationConfig().bindClient(app);
        // Ready listeners fire last, after the main window, stacking order and validation binding
        // are in place.
        app.getReadyListeners().fire();
        return factory;
    }

    /** The stacking order manager listens to the windows from the first start on. */
    private static boolean zOrderTracked;
}
