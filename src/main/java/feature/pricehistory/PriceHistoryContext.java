package feature.pricehistory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.MarketDataController;

import jhmds.settings.TimeSalesConfig;
import jmarketrules.MarketRules;

import pelbetec.HotkeyMgr;
import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.Context;
import pelbetec.selection.FinishFiltersTask;
import pelbetec.selection.SelectionObserver;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;
import belvalio.PriceHistoryContent;
import belvalio.chart.TapeFilterState;

import veldaren.contract.ContractSelector;
import veldaren.wintab.LockOwnerFilter;
import veldaren.wintab.ResearchView;
import veldaren.wintab.ResultListener;
import veldaren.wintab.TabComponent;
import veldaren.wintab.WintabCapabilitiesListener;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabHost;
import veldaren.wintab.WintabModel;
import veldaren.wintab.WintabObservable;

import jutils.Logger;

import trader.configuration.data.TraderConfig;

import feature.group.GroupEvent;
import feature.group.WindowGroupManager;
import feature.pricehistory.columns.ColumnSet;
import feature.pricehistory.navigation.PriceHistoryNavigator;
import feature.pricehistory.ui.PriceHistoryActions;
import feature.pricehistory.ui.PriceHistoryDetailPanel;
import feature.tape.TapeEvent;
import feature.tape.TapeEventMessage;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEvent;

/**
 * One price history window: its content (the contract), the navigator that asks the server for
 * the contract's daily bars, the columns and actions of its table, and the tab that shows them.
 * Setting a contract (typed, dropped, or from the window group) goes to the navigator and is told
 * to the panels as a CONTRACT and a RENDERED_CONTRACT event.
 */
public class PriceHistoryContext implements ResearchView, WintabContext, PriceHistoryModel, PriceHistoryView {
    private final PriceHistoryContent content;
    private final PriceHistoryNavigator navigator = new PriceHistoryNavigator();
    private final ColumnSet columnSet = new ColumnSet();
    private final PriceHistoryActions actions;
    private final Model model = new Model();
    private final Events events = new Events();
    private final ContractState contractState = new ContractState();
    private final ContractSource contractSource = new ContractSource();
    private final ColumnOptions columnOptions = new ColumnOptions();
    private final Selection selection = new Selection();
    private final Header header;
    private final PriceHistoryHotkeys hotkeys;
    private final WindowComponent component = new WindowComponent(this);
    private PriceHistoryTab tab;
    private TransferHandler transferHandler;

    public PriceHistoryContext(PriceHistoryContent content) {
        this.content = content;
        // no market data buttons; a query refused for want of real-time data asks for delayed data
        navigator.bindButtons(null, new jclient.record.BaseDelayedDataSource() {
            public void onPermissionsChanged() {
            }
        });
        this.actions = new PriceHistoryActions(this);
        this.header = new Header(this);
        this.hotkeys = new PriceHistoryHotkeys(this);
        this.tab = new PriceHistoryTab(this);
        acceptDrops(tab.getPanel());
        if (!ErrorCodes.isEmpty(content.getContract())) {
            setContract(content.getContract());
        }
    }

    /** A contract dropped on the panel or on its tables becomes the window's contract. */
    private void acceptDrops(JPanel panel) {
        panel.setTransferHandler(getTransferHandler());
        Component[] children = panel.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JTable) {
                ((JTable) children[i]).setTransferHandler(getTransferHandler());
            } else if (children[i] instanceof JPanel) {
                acceptDrops((JPanel) children[i]);
            }
        }
    }

    /** The tab component of the window an opener makes for this context. */
    @Override
    public TabComponent getComponent() {
        return component;
    }

    public PriceHistoryTab getTab() {
        return tab;
    }

    /**
     * Shows the contract's price history: the content keeps it, the navigator asks for its bars and
     * the panels hear of the new contract.
     */
    public void setContract(ErrorCodes contract) {
        if (ErrorCodes.isSame(contractState.contract, contract) && contract != null) {
            return;
        }
        contractState.contract = contract;
        content.setContract(contract);
        header.selector.setContract(contract);
        navigator.setCurrentContract(ErrorCodes.isEmpty(contract) ? null : contract);
        publish(TapeEvent.Type.CONTRACT);
        publish(TapeEvent.Type.RENDERED_CONTRACT);
        navigator.postEvent(TapeNavigationEvent.EventType.CONTRACT);
        selection.fire();
    }

    public ErrorCodes getContract() {
        return contractState.contract;
    }

    /** Tells the model's and the panels' listeners of a change of the window. */
    public void publish(TapeEvent.Type type) {
        TapeEventMessage message = new TapeEventMessage(type, !ErrorCodes.isEmpty(contractState.contract));
        model.fire(message);
        events.fire(message);
    }

    // ---- the views of the window as its callers name them

    public PriceHistoryContext getTape() {
        return this;
    }

    public PriceHistoryContext getNavigation() {
        return this;
    }

    public Header getHeader() {
        return header;
    }

    public Header getToolbar() {
        return header;
    }

    public void addCallback(NavigationCallback callback) {
        navigator.addListener(callback);
    }

    public void removeCallback(NavigationCallback callback) {
        navigator.removeListener(callback);
    }

    /** The message the window shows above its table: the navigator's status. */
    public String getState() {
        return navigator.getStatusText();
    }

    public HotkeyMgr getHotkeyMgr() {
        return getHotkeyManager();
    }

    // ---- PriceHistory

    public PriceHistoryNavigator getNavigator() {
        return navigator;
    }

    public ColumnSet getColumnManager() {
        return columnSet;
    }

    public ColumnSet getColumnSet() {
        return columnSet;
    }

    public PriceHistoryActions getTableOptions() {
        return actions;
    }

    public PriceHistoryActions getActions() {
        return actions;
    }

    public ContractState getContractState() {
        return contractState;
    }

    public ContractSource getContractSource() {
        return contractSource;
    }

    public Events getWintabEvents() {
        return events;
    }

    public TimeSalesConfig getSettings() {
        return ClientApplication.getInstance().getSettings().getTapeSettings().getTimeSalesConfig();
    }

    public ColumnOptions getColumnOptions() {
        return columnOptions;
    }

    public TapeFilterState getFilterState() {
        return navigator.getFilterState();
    }

    public PriceHistoryView getView() {
        return this;
    }

    public PriceHistoryModel getPriceModel() {
        return this;
    }

    // ---- PriceHistoryModel

    public String getFirstDate() {
        List rows = ErrorCodes.isEmpty(contractState.contract) ? null : navigator.getEntriesForContract(contractState.contract);
        long time = rows == null || rows.isEmpty() ? System.currentTimeMillis() : ((PriceHistoryEntry) rows.get(0)).getTime();
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
    }

    public void exportPrices(long endTime, long startTime, String filePath, Window owner) {
        navigator.queryHistory(startTime, endTime, filePath, owner instanceof JFrame ? (JFrame) owner : null);
    }

    // ---- PriceHistoryView

    public JFrame getWindow() {
        Window window = SwingUtilities.getWindowAncestor(getTablePanel());
        return window instanceof JFrame ? (JFrame) window : ClientApplication.getMainFrame();
    }

    public PriceHistoryDetailPanel getTablePanel() {
        return tab.getPanel().getDetailPanel();
    }

    // ---- WintabContext

    public WintabObservable getModel() {
        return model;
    }

    public WintabHost getHost() {
        return tab;
    }

    public LockOwnerFilter getLayoutState() {
        return null;
    }

    public TraderConfig getConfig() {
        return getSettings();
    }

    public ApplicationMode getAppMode() {
        return ApplicationMode.FINANCIAL_DATA;
    }

    public TransferHandler getTransferHandler() {
        if (transferHandler == null) {
            transferHandler = new PriceHistoryDropHandler();
        }
        return transferHandler;
    }

    public Context getSelectionContext() {
        return Context.PRICE_HISTORY;
    }

    public String getTitle() {
        return PriceHistoryWindowFactory.TITLE;
    }

    public HotkeyMgr getHotkeyManager() {
        return getSettings().getHotkeyMgr();
    }

    public Selection getSelectionProvider() {
        return selection;
    }

    public AbstractContent getContent() {
        return content;
    }

    public trader.common.hotkey.HotkeyHandler getHotkeyHandler() {
        return hotkeys;
    }

    /** The window's model: its selection is the contract shown. */
    public final class Model implements WintabModel {
        private final List listeners = new ArrayList();

        public void addListener(WintabCapabilitiesListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(WintabCapabilitiesListener listener) {
            listeners.remove(listener);
        }

        void fire(TapeEventMessage message) {
            Object[] all = listeners.toArray();
            for (int i = 0; i < all.length; i++) {
                ((WintabCapabilitiesListener) all[i]).onChange(message);
            }
        }

        public ErrorCodes getSelection() {
            return contractState.contract;
        }

        public void setSelection(ErrorCodes contract) {
            setContract(contract);
        }

        public boolean isSelectionValid(ErrorCodes contract) {
            return !ErrorCodes.isEmpty(contract);
        }
    }

    /** The window's events as the table panel hears them. */
    public static final class Events {
        private final List listeners = new ArrayList();

        public void addWintabListener(WintabCapabilitiesListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeWintabListener(WintabCapabilitiesListener listener) {
            listeners.remove(listener);
        }

        void fire(TapeEventMessage message) {
            Object[] all = listeners.toArray();
            for (int i = 0; i < all.length; i++) {
                ((WintabCapabilitiesListener) all[i]).onChange(message);
            }
        }
    }

    /** The contract shown, its market rules and its market data. */
    public final class ContractState {
        private ErrorCodes contract;

        public ErrorCodes getContract() {
            return contract;
        }

        public MarketRules getMarketRule() {
            MarketRules rules = navigator.getMarketRules();
            return rules != null || contract == null ? rules : contract.getMarketRules();
        }

        public MarketDataController getMarketDataState() {
            return contract == null ? new MarketDataController() : contract.getMarketDataState();
        }
    }

    /** The contract shown as the contract checks read it. */
    public final class ContractSource {
        public Contract2 getContract() {
            return ErrorCodes.isEmpty(contractState.contract) ? Contract2.EMPTY : Contract2.of(contractState.contract);
        }
    }

    /** Whether the date column shows: while the window's columns hold it. */
    public final class ColumnOptions {
        public boolean isColumnVisible() {
            return columnSet.contains(jhmds.settings.ColumnDescriptions.DATE);
        }
    }

    /** The window's selection: the contract shown, followed by the window group. */
    public final class Selection implements SelectionProvider {
        private final List observers = new ArrayList();

        public void addListener(SelectionObserver observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void removeListener(SelectionObserver observer) {
            observers.remove(observer);
        }

        public ErrorCodes getContract() {
            return contractState.contract;
        }

        /** The contract shown goes to the window group of the tab. */
        void fire() {
            if (ErrorCodes.isEmpty(contractState.contract)) {
                return;
            }
            GroupEvent event = new GroupEvent(contractState.contract, null, null, tab.getWindowGroup(), tab, null);
            Object[] all = observers.toArray();
            for (int i = 0; i < all.length; i++) {
                if (all[i] instanceof WindowGroupManager) {
                    ((WindowGroupManager) all[i]).onGroupSelected(new FinishFiltersTask(new CompleteFiltersTask[] { event }, null, tab));
                }
            }
        }
    }

    /** The bar above the table: the symbol field that picks the window's contract. */
    public static final class Header {
        private final ContractSelector selector;
        private final JPanel panel = new JPanel(new BorderLayout());

        Header(PriceHistoryContext context) {
            selector = new ContractSelector(new SelectorListener(context));
            panel.setOpaque(false);
            panel.add(selector, BorderLayout.WEST);
        }

        public ContractSelector getContractSelector() {
            return selector;
        }

        public JComponent getComponent() {
            return panel;
        }
    }

    /** The contract picked in the symbol field becomes the window's contract. */
    static final class SelectorListener implements ContractSelector.Listener {
        private final PriceHistoryContext context;

        SelectorListener(PriceHistoryContext context) {
            this.context = context;
        }

        public void onContractSelected(ErrorCodes contract) {
            context.setContract(contract);
        }
    }

    /**
     * The tab an opener puts in the window it makes: it shows this context's tab and hands the
     * contract the window was opened for to the context.
     */
    static final class WindowComponent extends TabComponent implements belvalio.IContentProvider {
        private final PriceHistoryContext context;
        private final ResultListener listener;

        WindowComponent(PriceHistoryContext context) {
            super(PriceHistoryWindowFactory.TITLE);
            this.context = context;
            this.listener = new ContractResult(context);
        }

        public Component getView() {
            return context.tab.getTabPanel() instanceof Component ? (Component) context.tab.getTabPanel() : context.tab.getView();
        }

        public Object getListener() {
            return listener;
        }

        /** Put in its window: the panels hear of their container; closing the window closes the context. */
        public void attachTo(trader.tab.TabWindow window) {
            boolean first = getWindow() == null;
            super.attachTo(window);
            context.publish(TapeEvent.Type.WINDOW_CONTAINER);
            if (first) {
                window.addWindowListener(new Closer(context));
            }
        }

        public PriceHistoryContext getContext() {
            return context;
        }

        /** What the window shows: the context's content, its contract. */
        public AbstractContent getContent() {
            return context.getContent();
        }

        public Object getTab() {
            return context.tab;
        }

        /** Selected in its window, and the window comes to the front. */
        public void activate() {
            super.activate();
            if (getWindow() != null) {
                getWindow().toFront();
            }
        }
    }

    /** The window was closed: the tab lets go of its listeners and the navigator of its queries. */
    static final class Closer extends java.awt.event.WindowAdapter {
        private final PriceHistoryContext context;

        Closer(PriceHistoryContext context) {
            this.context = context;
        }

        public void windowClosed(java.awt.event.WindowEvent e) {
            feature.group.WindowGroupManager.getInstance().removeObserver(context.tab);
            context.tab.onRemoved(null);
            context.navigator.destroy();
        }
    }

    /** The contract an opener was asked for goes to the window. */
    static final class ContractResult extends ResultListener {
        private final PriceHistoryContext context;

        ContractResult(PriceHistoryContext context) {
            this.context = context;
        }

        public void handle(ErrorCodes contract) {
            if (!ErrorCodes.isEmpty(contract)) {
                context.setContract(contract);
            }
        }
    }
}
