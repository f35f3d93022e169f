package jclient;

import belvalio.Settings;
import feature.selector.SelectorModel;
import jalrotor.def.AccountSpec;
import java.util.HashMap;
import java.util.Map;
import jconnection.Connection;
import jfix.InstrumentInfo;
import jfix.UiColors;
import jutils.ValueNotifier;
import pelbetec.selection.SelectionProvider;
import trader.cm.TradeManager;
import trader.tab.TabFrame;

public class ClientApplication {
    private static final ClientApplication instance = new ClientApplication();
    public static boolean altFlow;
    public Connection connection;
    public static boolean flag;
    public static boolean halted;
    public static boolean skipChecks;
    private final Map<String, Object> values = new HashMap<>();

    public boolean We() {
        Object value = values.get("We");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean canOpenLinks() {
        Object value = values.get("canOpenLinks");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static ClientApplication current() {
        return instance;
    }

    public void dispatch(jfix.MessageHandler messageHandler) {
    }

    public static ClientApplication ef() {
        return instance;
    }

    public void execute(Runnable runnable) {
    }

    public void execute(ValueNotifier valueNotifier) {
    }

    public String[] filesFor(String text) {
        return null;
    }

    public String getAccount() {
        return (String) values.get("account");
    }

    public String getAccountId() {
        return (String) values.get("accountId");
    }

    public AccountSpec getAccountSpec() {
        return service(AccountSpec.class);
    }

    public TabFrame getActiveFrame() {
        return service(TabFrame.class);
    }

    public TabFrame getActiveTabFrame() {
        return service(TabFrame.class);
    }

    public BulletinHolder getBulletins() {
        return service(BulletinHolder.class);
    }

    public String getClientId() {
        return (String) values.get("clientId");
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

    public static ClientApplication getInstance() {
        return instance;
    }

    public InstrumentInfo getInstrumentInfo() {
        return service(InstrumentInfo.class);
    }

    public String getManagerName() {
        return (String) values.get("managerName");
    }

    public static ClientApplication getPlatform() {
        return instance;
    }

    public SelectorModel getSelectorModel() {
        return service(SelectorModel.class);
    }

    public String getSessionId() {
        return (String) values.get("sessionId");
    }

    public Settings getSettings() {
        return service(Settings.class);
    }

    public Object getSidecarMgr() {
        return (Object) values.get("sidecarMgr");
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

    public void handleMessage(jfix.MessageHandler messageHandler) {
    }

    public boolean hasCustomUpdateMessage() {
        Object value = values.get("customUpdateMessage");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean hasExtendedPermissions() {
        Object value = values.get("extendedPermissions");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean hasFullAccess() {
        Object value = values.get("fullAccess");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean hasGridRestriction() {
        Object value = values.get("gridRestriction");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean hasInstance() {
        return false;
    }

    public boolean hasPendingPermission() {
        Object value = values.get("pendingPermission");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean hasSession() {
        return false;
    }

    public boolean hasStartupMessage() {
        Object value = values.get("startupMessage");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean hasTradingPermission() {
        Object value = values.get("tradingPermission");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean hasUnbalancedFilter() {
        Object value = values.get("unbalancedFilter");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static ClientApplication instance() {
        return instance;
    }

    public boolean isAccountSummaryEnabled() {
        Object value = values.get("accountSummaryEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isActive() {
        return false;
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

    public boolean isDisposed() {
        Object value = values.get("disposed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isExcluded(String text) {
        return false;
    }

    public boolean isExiting() {
        Object value = values.get("exiting");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isFinancialAdvisor() {
        Object value = values.get("financialAdvisor");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isGridAllowed() {
        Object value = values.get("gridAllowed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isHedgingEnabled() {
        Object value = values.get("hedgingEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isInitialized() {
        return false;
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
        Object value = values.get("modelsAllowed");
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

    public static boolean isRunning() {
        return false;
    }

    public boolean isSaveOnDisconnect() {
        Object value = values.get("saveOnDisconnect");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isScannerAvailable() {
        Object value = values.get("scannerAvailable");
        return value instanceof Boolean ? (Boolean) value : false;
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

    public static boolean isStarted() {
        return false;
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
    }

    public void prepare() {
    }

    public void prepareDde() {
    }

    public void processUiColors(UiColors uiColors) {
    }

    public void refreshModels() {
    }

    public void registerWindow(String text, SelectionProvider selectionProvider) {
    }

    public void resetAccountSelection() {
    }

    public void runAsync(Runnable runnable) {
    }

    public void runTask(Runnable runnable) {
    }

    public void scheduleUpdate(Runnable runnable) {
    }

    public void selectAccount(String text, boolean enabled) {
    }

    public void selectContract(ErrorCodes errorCodes) {
    }

    public void selectNone() {
    }

    public AccountSpec service(Class<?> value) {
        return null;
    }

    public void setFlag(boolean enabled) {
        values.put("flag", enabled);
    }

    public String settingsDirectory() {
        return (String) values.get("settingsDirectory");
    }

    public boolean showsPrimaryRoutes() {
        Object value = values.get("showsPrimaryRoutes");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void simulateMessage(String text) {
    }

    public boolean supportsSmartMods() {
        Object value = values.get("supportsSmartMods");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public String templateDirectory() {
        return (String) values.get("templateDirectory");
    }

    public void unregisterWindow(String text, SelectionProvider selectionProvider) {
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
}
