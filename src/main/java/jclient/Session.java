package jclient;


import jalrotor.def.AccountSpec;
import java.awt.Font;
import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFrame;
import jfix.FixRequest;
import jfix.InstrumentInfo;
import trader.cm.TradeManager;

public class Session {
    private static final Session instance = new Session();
    public static boolean bypass;
    private final Map<String, Object> values = new HashMap<>();

    // The session shares the application's windows and services; it keeps only its own settings.
    public static Window getMainWindow() {
        return ClientApplication.getMainWindow();
    }

    public static Window getActiveWindow() {
        return ClientApplication.getParentWindow();
    }

    public static boolean isRunning() {
        return ClientApplication.isRunning();
    }

    public JFrame mainFrame() {
        return ClientApplication.getMainFrame();
    }

    public TradeManager getTradeManager() {
        return ClientApplication.getInstance().getTradeManager();
    }

    public InstrumentInfo getInstrumentInfo() {
        return ClientApplication.getInstance().getInstrumentInfo();
    }

    /** Runs the task off the calling thread, on the application's executor. */
    public void submit(Runnable task) {
        ClientApplication.getExecutor().execute(task);
    }

    public Font getSystemFont() {
        return ClientApplication.getInstance().getFont();
    }

    public Font getFont() {
        return getSystemFont();
    }

    public void setValue(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    public boolean allowsCoreOnly() {
        Object value = values.get("allowsCoreOnly");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    private investment.analysis.Portfolio portfolio;
    private final java.util.List<javax.swing.event.ChangeListener> rebalanceListeners = new java.util.concurrent.CopyOnWriteArrayList<javax.swing.event.ChangeListener>();

    /** The account the session shows. */
    public AccountSpec account() {
        return ClientApplication.getInstance().getAccountSpec();
    }

    public trader.cm.AccountData accountData() {
        return trader.cm.AccountData.getInstance();
    }

    /** The positions of the session's account. */
    public synchronized investment.analysis.Portfolio portfolio() {
        if (portfolio == null) {
            portfolio = new investment.analysis.Portfolio(String.valueOf(ClientApplication.getInstance().getAccountId()), jalrotor.PortfolioType.IB, true);
        }
        return portfolio;
    }

    /** The session's settings are kept with it. */
    public Session settings() {
        return this;
    }

    /** The rebalance settings tell their listeners of a change. */
    public Session rebalanceSettings() {
        return this;
    }

    public void addChangeListener(javax.swing.event.ChangeListener listener) {
        rebalanceListeners.add(listener);
    }

    public void removeChangeListener(javax.swing.event.ChangeListener listener) {
        rebalanceListeners.remove(listener);
    }

    public void fireSettingsChanged() {
        javax.swing.event.ChangeEvent event = new javax.swing.event.ChangeEvent(this);
        for (javax.swing.event.ChangeListener listener : rebalanceListeners) {
            listener.stateChanged(event);
        }
    }

    /** The advisor's groups, profiles and models. */
    public jfa.FAController.FAData faSettings() {
        return faController().faData();
    }

    public Features features() {
        return ClientApplication.getInstance().getFeatures();
    }

    /** Who logged in: the session's login. */
    public Session login() {
        return this;
    }

    public String user() {
        return ClientApplication.getInstance().getUserName();
    }

    /** Orders allocated by model code need the server's model support. */
    public boolean isChameleonEnabled() {
        Object value = values.get("chameleonEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void showMessage(String text) {
        jutils.Logger.showMessage(getMainWindow(), text);
    }

    public Services getServices() {
        return ClientApplication.getInstance().getServices();
    }

    /** The services looked up by name (the tape query service among them). */
    public Services getServiceRegistry() {
        return getServices();
    }

    /** Contract data by conid. */
    public ContractService getContractRequester() {
        return ClientApplication.getInstance().getContractService();
    }

    /** The application's settings, which hold the historical data and tape settings. */
    public belvalio.Settings getHmdsSettings() {
        return ClientApplication.getInstance().getSettings();
    }

    public ClientApplication getPermissions() {
        return ClientApplication.getInstance();
    }

    private final SessionContracts contracts = new SessionContracts();

    public SessionContracts contracts() {
        return contracts;
    }

    public SessionContracts securities() {
        return contracts;
    }

    /** Answers to the session's requests are handed to the event thread. */
    public java.util.concurrent.Executor dispatcher() {
        return new java.util.concurrent.Executor() {
            public void execute(Runnable task) {
                javax.swing.SwingUtilities.invokeLater(task);
            }
        };
    }

    public static Session current() {
        return instance;
    }

    /** The configurator, which keeps the windows' settings plugins. */
    public feature.configure.ConfigureManager getPluginRegistry() {
        return ClientApplication.getInstance().getConfigurator();
    }

    public AccountSpec finalizeSpec(AccountSpec accountSpec, boolean enabled) {
        return accountSpec;
    }

    /** The accounts of the allocation group the spec names; null when it names none. */
    public List getGroupAccounts(AccountSpec accountSpec) {
        jfa.groups.Group group = accountSpec == null ? null : getAccountManager().getGroups().find(accountSpec.getAccount());
        return group == null ? null : group.getAccounts();
    }

    public static Session getInstance() {
        return instance;
    }

    public boolean hasSelectedAccount() {
        return values.get("selectedAccount") != null;
    }

    public static Session instance() {
        return instance;
    }

    public boolean isApiMode() {
        Object value = values.get("apiMode");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isConnected() {
        Object value = values.get("connected");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        jconnection.service.ServiceConnection connection = jconnection.ControlConnection.getMarketData();
        return connection != null && connection.hasActiveConnection();
    }

    /** An account of a managed user's own accounts is managed: its models are not subscribed by topic. */
    public boolean isManagedAccount(String text) {
        return ClientApplication.getInstance().isManagedUser() && getAccountManager().getAll().contains(text);
    }

    public boolean isReadOnly() {
        Object value = values.get("readOnly");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public AccountSpec resolveSpec(AccountSpec accountSpec, boolean enabled) {
        return accountSpec;
    }

    /** An account subscription goes out as 35=UA: 320 request id, 1 account, 263 1 subscribe / 2 cancel. */
    public boolean send(FixRequest fixRequest) {
        jconnection.service.ServiceConnection connection = jconnection.ControlConnection.getMarketData();
        if (connection == null || !(fixRequest instanceof jfix.AccountSubscriptionRequest)) {
            return false;
        }
        AccountSpec spec = ((jfix.AccountSubscriptionRequest) fixRequest).getSpec();
        StringBuilder sb = new StringBuilder();
        jfix.FieldEncoder.writeString(sb, 35, "UA");
        jfix.FieldEncoder.writeString(sb, 320, fixRequest.getRequestId());
        jfix.FieldEncoder.writeField(sb, 1, spec.getAccount());
        jfix.FieldEncoder.writeInt(sb, 263, fixRequest.isSubscribe() ? 1 : 2);
        connection.enqueueMessage(sb.toString());
        return true;
    }

    /** The settings file: the one set for the session, else jts.ini in the settings folder. */
    public String settingsPath() {
        Object path = values.get("settingsPath");
        return path != null ? (String) path : new java.io.File(Launcher.getSettingsDir(), "jts.ini").getPath();
    }

    public boolean supportsGroups() {
        Object value = values.get("supportsGroups");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean supportsModels() {
        Object value = values.get("supportsModels");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public Session getSettings() {
        return this;
    }

    /** The application's settings, whose defaults hold the windows' configurations. */
    public belvalio.Settings getLayout() {
        return ClientApplication.getInstance().getSettings();
    }

    /** The display settings are kept in the application's settings. */
    public belvalio.Settings getDisplaySettings() {
        return ClientApplication.getInstance().getSettings();
    }

    /** The user's preferences are kept in the session. */
    public Session getPreferences() {
        return this;
    }

    /** The tape's usage hint was shown once. */
    public boolean isTapeHintShown() {
        return Boolean.TRUE.equals(values.get("tapeHintShown"));
    }

    public void setTapeHintShown(boolean shown) {
        values.put("tapeHintShown", shown);
    }

    public Session getLayoutSettings() {
        return this;
    }

    /** Windows go back to their saved bounds: the layout settings' choice. */
    public boolean isRestoreBounds() {
        belvalio.Settings settings = ClientApplication.getInstance() == null ? null : ClientApplication.getInstance().getSettings();
        return settings != null && settings.getLayoutSettings().isRestoreBounds();
    }

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /** The account spec that the API follows (set as "apiAccount"), or null. */
    @SuppressWarnings("unchecked")
    public <R> R getApiAccount() {
        return (R) values.get("apiAccount");
    }

    public <R> R invokeLater(Object a0) {
        javax.swing.SwingUtilities.invokeLater((Runnable) a0);
        return null;
    }

    public AccountManager getAccountManager() {
        return ClientApplication.getInstance().getAccountManager();
    }

    public AccountManager accountsManager() {
        return getAccountManager();
    }

    public jfa.FAController faController() {
        return ClientApplication.getInstance().getAdvisorController();
    }

    public ClientApplication config() {
        return ClientApplication.getInstance();
    }

    /** The accounts a subscription to the spec covers: a known account alone, else every account of the user. */
    @SuppressWarnings("unchecked")
    public <R> R getSubAccounts(Object spec) {
        List accounts = getAccountManager().getAll();
        String account = spec instanceof AccountSpec ? ((AccountSpec) spec).getAccount() : null;
        if (account != null && accounts.contains(account)) {
            return (R) java.util.Collections.singletonList(account);
        }
        return (R) accounts;
    }

    private final ModelSubscriber modelSubscriber = new ModelSubscriber();

    public ModelSubscriber getModelSubscriber() {
        return modelSubscriber;
    }

    private final SessionDesktop desktop = new SessionDesktop();

    public SessionDesktop getDesktop() {
        return desktop;
    }

    @SuppressWarnings("unchecked")
    public <R> R getFrame() {
        return (R) mainFrame();
    }

    private final SecDefCache secDefCache = new SecDefCache();

    @SuppressWarnings("unchecked")
    public <R> R getSecDefCache() {
        return (R) secDefCache;
    }

    private final AlertManager alertManager = new AlertManager(this);
    private final MainFrame statusFrame = new MainFrame();

    /** The historical data service of the session. */
    public solleza.HmdsManager getHmdsManager() {
        return ClientApplication.getInstance().getHmdsManager();
    }

    public solleza.delayed.DelayedDataManager getDelayedDataManager() {
        return getHmdsManager().getDelayedDataManager();
    }

    public AlertManager getAlertManager() {
        return alertManager;
    }

    public MainFrame getMainFrame() {
        return statusFrame;
    }

    /** The sidecar scanner manager. */
    public scanner.sidecar.Flags getSidecar() {
        return ClientApplication.getInstance().getSidecarMgr();
    }

    public scanner.ScannerManager getScannerManager() {
        return ClientApplication.getInstance().getScannerManager();
    }
}
