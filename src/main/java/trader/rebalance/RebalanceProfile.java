package trader.rebalance;

import jalrotor.def.AccountSpec;
import jalrotor.summary.AccountSummary;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;

import talrenex.ExecutionTracker;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionModel;
import pelbetec.selection.SelectionSource;

import belvalio.RebalanceContent;

import jutils.Logger;

import trader.cm.AccountGroups;
import trader.cm.AccountModel;
import trader.common.activity.ActivityModel;
import trader.common.activity.ActivitySpec;
import trader.common.hotkey.HotkeyHandler;
import trader.rebalance.data.RebalanceConfig;
import trader.rebalance.data.RebalanceData;
import trader.rebalance.portfolio.PortfolioView;

/**
 * Ties the window, account summary and cached rebalance data together. Methods that delegate to
 * the window fail once release has cleared it.
 */
public class RebalanceProfile implements jalrotor.AccountSource {

    /**
     * Fixed in the static block: NetLiquidation, BuyingPower and Account.
     */
    public static final List summaryTags;

    private RebalanceWindow window;

    private RebalanceData cachedData;

    private final AccountSummary summary;


    public RebalanceWindow getWindow() {
        return window;
    }

    public AccountSummary getSummary() {
        return summary;
    }

    public SelectionModel getSelectionContext() {
        return window.getSelectionContext();
    }

    public HotkeyHandler getHotkeyContext() {
        return window.getHotkeys();
    }

    public ActivityModel getActivity() {
        return window.getActivityModel();
    }

    public PortfolioView getPortfolio() {
        return window.getPortfolioView();
    }

    public String getSelectedAccountName() {
        return window.getSelectedAccountName();
    }

    public ExecutionTracker getExecutor() {
        return window.getActiveOrders();
    }

    public void setWindow(RebalanceWindow window) {
        this.window = window;
    }

    /**
     * Always uses the default application, not one passed in.
     */
    public ClientApplication getApplication() {
        return ClientApplication.getDefault();
    }

    public ActivitySpec createActivity() {
        return new RebalanceActivity(this, null);
    }

    public RebalanceConfig getConfig() {
        return getApplication().getConfigManager().getTraderConfig().getRebalanceConfig();
    }

    public HotkeyMgr getHotkeyMgr() {
        return getConfig().getHotkeyManager();
    }

    public RebalanceContent getContent() {
        return (RebalanceContent) window.getSettingContent();
    }

    public AccountSpec getAccountSpec() {
        return getApplication().getAccountSpec();
    }

    public boolean isModelAccount() {
        return getAccountSpec().isModel();
    }

    public boolean isSingleAccount() {
        return getAccountSpec().isSingle();
    }

    /**
     * Rebalancing is allowed only for model or single accounts.
     */
    public boolean isRebalanceAllowed() {
        return isModelAccount() || isSingleAccount();
    }

    public boolean isReadOnly() {
        return getAccountSpec().isEditable() == false;
    }

    public RebalanceWindowFactory getRebalanceWindow() {
        return getApplication().getWindowFactories().getRebalanceFactory();
    }

    public RebalanceProfile(SelectionSource context) {
        // the window registers itself through setWindow
        new RebalanceWindow(this);
        // The window has registered itself through setWindow by this point; otherwise this line
        // throws.
        window.applySelection(context.getSelection());
        // The summary is assigned after the window is built, so it is still null while the window
        // constructor runs.
        summary = new AccountSummary();
    }

    /**
     * When the account check is on, status 0 also toggles hedges, status 1 always refreshes,
     * status -1 never does, and other values refresh only if the account is selected. When the
     * check is off, it always refreshes. The summary refreshes only when it is enabled.
     */
    public void refresh() {
        if (getApplication().getFeatures().isAccountCheckEnabled()) {
            int status = getWindow().getAccountStatus(getAccountSpec());
            if (status == 0) {
                getWindow().toggleHedges();
                window.setModified(false);
                if (getApplication().isAccountSummaryEnabled()) {
                    getSummary().refresh();
                }
            } else if (status == 1) {
                window.setModified(false);
                if (getApplication().isAccountSummaryEnabled()) {
                    getSummary().refresh();
                }
            } else if (status != -1 && getWindow().isAccountSelected(getAccountSpec())) {
                window.setModified(false);
                if (getApplication().isAccountSummaryEnabled()) {
                    getSummary().refresh();
                }
            }
        } else {
            window.setModified(false);
            if (getApplication().isAccountSummaryEnabled()) {
                getSummary().refresh();
            }
        }
    }

    public void reloadData() {
        window.importCsv();
    }

    public void applyTargets() {
        window.exportCsv();
    }

    public void saveSettings() {
        window.runPrimaryAction();
    }

    public void refreshIfNeeded() {
        // Rebuilds only when the secondary action reports true.
        if (window.runSecondaryAction()) {
            rebuildAll();
        }
    }

    /**
     * Order: hedges, summary, saved targets, then the portfolio view.
     */
    public void rebuildAll() {
        window.toggleHedges();
        window.toggleSummary();
        window.applySaveTargets();
        getPortfolio().refreshView();
    }

    public void clearCache() {
        window.toggleRollover();
    }

    /**
     * These three checks map to canSaveTargets, canCreateOrders and canRebalanceToMax
     * respectively.
     */
    boolean hasPendingTargets() {
        return window.canSaveTargets();
    }

    boolean hasChanges() {
        return window.canCreateOrders();
    }

    boolean isConnected() {
        return window.canRebalanceToMax();
    }

    /**
     * Built once and then returned as is. Nothing in this class resets cachedData, even if the
     * selected account changes.
     */
    public RebalanceData getRebalanceData() {
        if (cachedData == null) {
            cachedData = new RebalanceData();
            // For "All" or model and single accounts, positions come from each group member's
            // model. Any other account uses the default model only.
            if (Logger.equal(getAccountSpec().getName(), "All") || isRebalanceAllowed()) {
                for (String sample : AccountGroups.getMembers(getAccountSpec().getName())) {
                    AccountModel entity = getApplication().getAccountManager().getModels().find(sample);
                    if (entity != null) {
                        cachedData.include(entity.getPositions());
                    } else {
                        // stop at the first account without a model and request its summary instead
                        getSummary().subscribe(isModelAccount() ? AccountSpec.DEFAULT : getAccountSpec(), summaryTags);
                        break;
                    }
                }
            } else {
                cachedData.include(getApplication().getAccountManager().getModels().getDefault().getPositions());
            }
        }
        return cachedData;
    }

    public void release() {
        window = null;
    }

    static {
        summaryTags = new ArrayList();
        summaryTags.add("NetLiquidation");
        summaryTags.add("BuyingPower");
        summaryTags.add("Account");
    }

    private final OrderCart cart = new OrderCart();

    private talrenex.ChameleonGroup group;

    /** The account the window rebalances. */
    public AccountSpec account() {
        return getAccountSpec();
    }

    /** The orders made and not transmitted yet. */
    public OrderCart cart() {
        return cart;
    }

    public RebalanceContent content() {
        return getContent();
    }

    /** The model group the window rebalances, or null for the account. */
    public talrenex.ChameleonGroup group() {
        return group;
    }

    public void setGroup(talrenex.ChameleonGroup group) {
        this.group = group;
    }

    /** The advisor's "All" account: every account of the session. */
    public boolean isAllAccounts() {
        return Logger.equal(getAccountSpec().getName(), "All");
    }

    public boolean isGroupAllocation() {
        return !isAllAccounts() && getAccountSpec().isGroup();
    }

    /** Orders go to several accounts by an allocation. */
    public boolean isAllocation() {
        return isAllAccounts() || isGroupAllocation() || getAccountSpec().isAllocation();
    }

    /** Rebalancing is on in the window. */
    public boolean isEnabled() {
        return window != null && getContent() != null && getContent().isRebalanceEnabled();
    }

    /** The code of the model the orders are allocated by: the model account's name. */
    public String modelCode() {
        return group != null ? group.modelCode() : getAccountSpec().getName();
    }

    /** The net liquidation of the accounts and their positions. */
    public RebalanceData nlvData() {
        return getRebalanceData();
    }

    public RebalanceConfig options() {
        return getConfig();
    }

    public RebalanceConfig rebalanceOptions() {
        return getConfig();
    }

    /** The panel of the window's positions. */
    public trader.rebalance.portfolio.PortfolioPanel panel() {
        return window.getPortfolioView();
    }

    /** Counts the account loads while debugging; read and advanced by the load callbacks. */
    static int stateFlag;

    public ClientApplication getClient() {
        return getApplication();
    }

    /** The activity of the window is the rebalance activity. */
    public ActivitySpec getActivityConfig() {
        return createActivity();
    }

    /** The account the actions act for. */
    public AccountSpec getAccount() {
        return getAccountSpec();
    }

    public jalrotor.AccountSource getAccountSource() {
        return this;
    }

    public trader.rebalance.data.RebalanceActions getActions() {
        return (trader.rebalance.data.RebalanceActions) window.getActions();
    }

    public RebalanceData getData() {
        return getRebalanceData();
    }

    /**
     * The model of the window's account: its saved model, else an empty one of the account's
     * name (which is not active).
     */
    public jfa.models.Model getModel() {
        jfa.models.Model model = (jfa.models.Model) jclient.Session.instance().faSettings().models().find(getAccountSpec().id());
        if (model == null) {
            model = new jfa.models.Model();
            model.setAccountId(getAccountSpec().id());
        }
        return model;
    }

    /** The factory that made the window; it forgets the window when it closes. */
    public RebalanceWindowFactory getWindowManager() {
        return getRebalanceWindow();
    }

    RebalanceWorkspace getWorkspace() {
        return new RebalanceWorkspace(window);
    }

    /** The window was shown or hidden: its data is refreshed. */
    public void refreshState() {
        refresh();
    }

    /** The hotkeys the window's help lists: those of the rebalance window. */
    public Object getHotkeyScope() {
        return getHotkeyMgr();
    }

    private trader.rebalance.portfolio.RebalanceTable table() {
        return getPortfolio().getTable();
    }

    /** Saves the targets as the account's model. */
    public void saveTargets() {
        rebuildAll();
    }

    /**
     * Makes the orders of the rows (the total and fill rows take what the others leave) and puts
     * them in the cart; the activity lists them until they are transmitted or cancelled.
     */
    public void createOrders() {
        table().recalcAndPlaceOrders();
        table().fireTableDataChanged();
        collectOrders();
    }

    /** Puts the orders the rows were given into the cart. */
    void collectOrders() {
        trader.rebalance.portfolio.RebalanceTable table = table();
        for (int ix = 0; ix < table.getRowCount(); ix++) {
            Object row = table.rowAt(ix);
            if (row instanceof trader.rebalance.portfolio.RebalanceRow) {
                trader.rebalance.portfolio.RebalanceRow rebalanceRow = (trader.rebalance.portfolio.RebalanceRow) row;
                java.util.List orders = rebalanceRow.takeOrderCreators();
                for (int i = 0; i < orders.size(); i++) {
                    cart.add(rebalanceRow.orderContract(), (jclient.OrderCreator) orders.get(i));
                }
            }
        }
        showCart();
    }

    private void showCart() {
        if (window != null) {
            window.getActivityModel().setActions(cart.contents());
            window.refreshButtons();
        }
    }

    /** Drops the orders made and not transmitted. */
    public void cancel() {
        cart.takeAll();
        showCart();
    }

    /** Saves the targets to the model. */
    public void execute() {
        window.toggleHedges();
    }

    /** Loads the account's rows again. */
    public void reload() {
        table().forceReload();
    }

    /** Loads everything again: the rows, the account's values and the summary. */
    public void reloadAll() {
        table().reloadCurrentAccount();
        refresh();
    }

    /** Places the orders of the cart with the server, in the order they were made. */
    public void transmit() {
        java.util.List items = cart.takeAll();
        for (int i = 0; i < items.size(); i++) {
            jclient.CartItem item = (jclient.CartItem) items.get(i);
            jclient.OrderCreator creator = item.getCreator();
            creator.setSide(creator.action());
            creator.setQuantity(creator.size());
            creator.setTransmit(true);
            getApplication().getOrderManager().submit(item.getContract().getDetails(), creator);
        }
        showCart();
    }
}
