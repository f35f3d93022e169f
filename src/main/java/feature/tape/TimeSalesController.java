/*
 * Keeps the state of a time-and-sales tape: the shown contract and an optional pending one, the
 * time zone, column mode, display mode, pause flag, and a top-of-book market data subscription
 * with its buttons. setContract moves the contract observer to the new contract, resets display
 * mode, pause and time zone, queues a CONTRACT event and requests indicative contracts.
 * dispatchEvent queues events through Logger.invokeLater, while notifyListeners delivers an event
 * to registered ModelEventListeners and then to TapeController's static dispatch. Configuration
 * changes arrive through ConfigListener and pick the column mode again. destroy releases the
 * subscription, buttons, observers, configuration listener and listeners.
 */
package feature.tape;

import feature.mdbuttons.ButtonStateListener;
import feature.mdbuttons.MarketDataButtons;
import feature.mdbuttons.MarketDataSubscription;

import torlerel.UpdateColumnsTask;

import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.Contract2;
import jclient.ContractObserver;
import jclient.record.FilterEntry;
import jclient.record.KeepAlivePreference;

import jhmds.settings.ColumnDescription;
import jhmds.settings.TapeColumnMode;

import jmarketrules.MarketRules;

import veldaren.wintab.ContractModel;
import veldaren.wintab.ModelEventListener;
import veldaren.wintab.ModelEventSource;

import jutils.Logger;

import trader.configuration.ConfigurationListener;

import obtator.trader.common.FocusAware;

import com.ib.chart.timesales.TapeDisplayMode;
import com.ib.chart.timesales.TapePosition;
import com.ib.chart.timesales.columns.ColumnSet;

public class TimeSalesController extends TapeController
        implements ContractModel, ModelEventSource, FocusAware, veldaren.wintab.ContractTarget {
    private final ColumnSet columns;
    private Contract2 contract;
    /**
     * When set, it takes precedence over contract in getActiveContract and getMarketRules;
     * setContract removes its observer and clears it.
     */
    private Contract2 pendingContract;
    /**
     * Attached only to a non-empty current contract, and removed from both contract fields on each
     * accepted setContract and in destroy.
     */
    private ContractObserver contractListener = new ContractListener(this);
    private boolean observing;
    private TimeZone timeZone;
    /**
     * True after setContract gets a non-empty contract whose security type lacks time and sales
     * support, so the tape shows the empty contract instead.
     */
    private boolean defaultContract;
    /**
     * Copy-on-write, so notifyListeners iterates a snapshot and a listener may add or remove
     * listeners during an event without a ConcurrentModificationException; adding the same
     * listener twice keeps one entry.
     */
    private final Set listeners = new CopyOnWriteArraySet();
    private final ConfigurationListener configListener = new ConfigListener(this);
    /**
     * Handed out to other package classes through updateRunnableOf.
     */
    private final Runnable updateRunnable = new MarketDataPermissionsTask(this);
    private final FilterEntry recordListener = new TapeFilterEntry(this);
    private final MarketDataSubscription marketData;
    private final MarketDataButtons mdButtons;
    private TapeDisplayMode displayMode = TapeDisplayMode.DEFAULT;
    private boolean paused;
    private TapeColumnMode columnMode;
    /**
     * Starts LIVE and changes only through the static setPosition.
     */
    private TapePosition position = TapePosition.LIVE;
    /**
     * A ready-made task that queues a MARKET_DATA_PERMISSIONS event, handed out through updaterOf.
     */
    private final Runnable updater = new SetEventTypeTask(this, TapeEvent.Type.MARKET_DATA_PERMISSIONS);

    public Contract2 getContract() {
        return contract;
    }

    public Contract2 getActiveContract() {
        // A pending contract wins over the current one; the result is null only while neither
        // field has been set.
        return pendingContract != null ? pendingContract : contract;
    }

    public boolean isObserving() {
        return observing;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public FilterEntry getRecordListener() {
        return recordListener;
    }

    private feature.tape.ui.TapeActions actions;

    /** The tape's actions, which the record listener hands out by key. */
    public void setActions(feature.tape.ui.TapeActions actions) {
        this.actions = actions;
    }

    public feature.tape.ui.TapeActions getActions() {
        return actions;
    }

    public MarketDataSubscription getMarketData() {
        return marketData;
    }

    public ButtonStateListener getMdButtons() {
        return mdButtons;
    }

    public ColumnSet getColumns() {
        return columns;
    }

    public ColumnSet getColumnSet() {
        return columns;
    }

    public MarketDataSubscription getSubscription() {
        return marketData;
    }

    public TapeColumnMode getColumnMode() {
        return columnMode;
    }

    public boolean isDefaultContract() {
        return defaultContract;
    }

    public TapeDisplayMode getDisplayMode() {
        return displayMode;
    }

    public boolean isPaused() {
        return paused;
    }

    private static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }

    /**
     * With no column set, chooseColumnMode only picks a mode that has no identity columns.
     */
    public TimeSalesController() {
        this(null);
    }

    public TimeSalesController(ColumnSet columns) {
        // Assigned before chooseColumnMode runs, because that method reads this field.
        this.columns = columns;
        // Starts in the JVM default zone, the same zone that setContract resets to.
        timeZone = TimeZone.getDefault();
        chooseColumnMode();
        // The "Time-Sales" key must match the one destroy uses, or the listener stays registered.
        getClient().getConfigurationManager().addListener(
                "Time-Sales", configListener);
        marketData = new MarketDataSubscription(
                MarketDataType.TOP, KeepAlivePreference.CACHE_IS_OK, false);
        mdButtons = new TapeRefresher(this, marketData);
    }

    public MarketRules getMarketRules() {
        // A non-empty pending contract answers first; an empty current contract yields null
        // instead of its rules.
        if (!Contract2.isEmpty(pendingContract))
            return pendingContract.getMarketRules();
        if (Contract2.isEmpty(contract))
            return null;
        return contract.getMarketRules();
    }

    public boolean isSupported(Contract2 contract) {
        // An empty contract counts as supported, so the tape can always be cleared; otherwise the
        // security type decides.
        if (Contract2.isEmpty(contract))
            return true;
        return contract.getSecType().supportsTimeSales();
    }

    public void destroy() {
        // Unregisters under the same key the constructor used and empties the model listener set,
        // so later notifyListeners calls reach no model listeners.
        mdButtons.destroy();
        marketData.dispose();
        if (!Contract2.isEmpty(contract))
            contract.removeObserver(contractListener);
        if (!Contract2.isEmpty(pendingContract))
            pendingContract.removeObserver(contractListener);
        getClient().getConfigurationManager().removeListener(
                "Time-Sales", configListener);
        listeners.clear();
    }

    public boolean isCurrentContract(Contract2 contract) {
        // An empty argument matches only an empty current contract; otherwise the check is
        // reference identity, so an equal but distinct Contract2 is not current.
        if (Contract2.isEmpty(contract))
            return Contract2.isEmpty(getContract());
        return
                contract == getContract();
    }

    public void setContract(Contract2 contract) {
        // An invalid non-empty contract is ignored and leaves every field as it was.
        if (!Contract2.isEmpty(contract) && contract.isInvalid())
            return;
        // contracts without time and sales support are shown through the empty contract
        defaultContract = !Contract2.isEmpty(contract) &&
                !contract.getSecType().supportsTimeSales();
        // Example: a contract whose security type lacks time and sales support gives
        // defaultContract true and newContract EMPTY_CONTRACT; an empty argument gives false and
        // stays empty.
        Contract2 newContract = defaultContract ?
                Contract2.EMPTY_CONTRACT : contract;
        // The observer comes off both the current and the pending contract before the fields
        // change, so no replaced contract keeps notifying this controller.
        if (!Contract2.isEmpty(this.contract))
            this.contract.removeObserver(contractListener);
        if (!Contract2.isEmpty(pendingContract))
            pendingContract.removeObserver(contractListener);
        this.contract = newContract;
        pendingContract = null;
        if (!Contract2.isEmpty(this.contract))
            this.contract.addObserver(contractListener);
        // Every accepted contract resets display mode, pause and time zone, so a zone chosen for
        // the previous contract is lost.
        displayMode = TapeDisplayMode.DEFAULT;
        paused = false;
        timeZone =
                TimeZone.getDefault();
        // The CONTRACT event is only queued here; the indicative request goes out for the stored
        // contract, and its listener gets newContract.
        dispatchEvent(TapeEvent.Type.CONTRACT);
        getClient().getDataServices().getIndicativeContracts().
                request(
                        this.contract,
                        new IndicativeContractListener(this, newContract));
    }

    /** A dropped contract: shown as the tape's contract. */
    public void setContract(jclient.Contract contract) {
        // Null or any other Contract type fails both instanceof checks and clears the tape through
        // the last branch.
        if (contract instanceof Contract2) {
            setContract((Contract2) contract);
        } else if (contract instanceof jclient.ErrorCodes) {
            setContract(Contract2.of((jclient.ErrorCodes) contract));
        } else {
            setContract(Contract2.EMPTY_CONTRACT);
        }
    }

    private void runWhenReady(Contract2 contract, Runnable run) {
        // Runs run at once unless features are enabled, the contract is an index and the update
        // columns task has no entry for it; then the task loads the entry and IndexReadyListener
        // carries run. The contract must be non-null because its security type is read.
        if (getClient().getFeatures().isEnabled()) {
            if (contract.getSecType().isIndex()) {
                UpdateColumnsTask task =
                        getClient().getDataServices().getUpdateColumnsTask();
                if (task.getEntry(contract) == null) {
                    task.load(
                            contract,
                            new IndexReadyListener(this, contract, task, run));
                } else {
                    run.run();
                }
            } else {
                run.run();
            }
        } else {
            run.run();
        }
    }

    public void setTimeZone(TimeZone timeZone) {
        // Equal zones return early, so a TIME_ZONE event is queued only on an actual change.
        if (Logger.equal(this.timeZone, timeZone))
            return;
        this.timeZone = timeZone;
        dispatchEvent(TapeEvent.Type.TIME_ZONE);
    }

    public void setObserving(boolean observing) {
        // Nothing is applied here; a SetFlagTask carrying the flag is queued through
        // Logger.invokeLater.
        Logger.invokeLater(
                new SetFlagTask(this, observing));
    }

    private void applyObserving(boolean observing) {
        // Unlike dispatchEvent, a change notifies listeners directly within this call; setting the
        // same value again stays silent.
        final boolean property = this.observing !=
                observing;
        this.observing = observing;
        if (!property)
            return;
        notifyListeners(
                TapeEvent.Type.OBSERVING_STATUS);
    }

    protected void chooseColumnMode() {
        // Walks IDENTITY_SEQUENCE and keeps the first mode that has no identity columns or whose
        // identity columns overlap the column set. Example: for modes A (columns X), B (none), C
        // (columns Y) and a set holding Y, A fails, B is taken and C is never checked. With no
        // column set, only a mode without identity columns can match; if nothing matches,
        // columnMode becomes null.
        TapeColumnMode mode = null;
        for (TapeColumnMode m : TapeColumnMode.IDENTITY_SEQUENCE) {
            ColumnDescription[] columns = m.identityColumns();
            if (columns == null) {
                mode = m;
            } else if (this.columns != null && this.columns.containsAny(columns)) {
                mode = m;
                break;
            }
            if (mode != null)
                break;
        }
        columnMode = mode;
    }

    protected void onConfigUpdated() {
        if (columns != null)
            columns.update();
        // The old mode is kept to compare against the newly chosen one.
        TapeColumnMode mode = columnMode;
        chooseColumnMode();
        // CONFIGURATION_RESIZE and then CONFIGURATION are queued on every configuration change;
        // COLUMN_MODE follows only when a different mode reference was chosen.
        dispatchEvent(
                TapeEvent.Type.CONFIGURATION_RESIZE);
        dispatchEvent(
                TapeEvent.Type.CONFIGURATION);
        if (columnMode == mode)
            return;
        dispatchEvent(
                TapeEvent.Type.COLUMN_MODE);
    }

    private void refreshSubscription() {
        Contract2 contract = getActiveContract();
        // With no active contract, or in DEFAULT mode, and nothing subscribed, there is nothing to
        // start or stop.
        if ((contract == null || displayMode == TapeDisplayMode.DEFAULT) && !marketData.isSubscribed()) {
            if (contract == null)
                marketData.setSubscribed(false);
            return;
        }
        boolean active = marketData.isSubscribed();
        // DEFAULT mode counts as paused. Example: in another mode, not paused and not subscribed,
        // the active contract is set and subscribed; once paused with a subscription, it is
        // dropped; a running subscription is left as it is, with the contract it already had.
        boolean pause = displayMode == TapeDisplayMode.DEFAULT ?
                true : paused;
        // subscribe while running, drop the subscription while paused
        if (pause || active) {
            if (pause && active)
                marketData.setSubscribed(false);
        } else {
            marketData.setContract(contract);
            marketData.setSubscribed(true);
        }
    }

    public void addListener(ModelEventListener l) {
        listeners.add(l);
    }

    public void removeListener(ModelEventListener l) {
        listeners.remove(l);
    }

    public void dispatchEvent(TapeEvent.Type type) {
        // Each call queues a new SetEventTypeTask, so listeners hear the event after this call
        // returns, not during it.
        Logger.invokeLater(
                new SetEventTypeTask(this, type));
    }

    private void notifyListeners(TapeEvent.Type type) {
        TapeChangeEvent event = new TapeChangeEvent(this, type);
        // The cast over the raw set holds because addListener accepts only ModelEventListener;
        // model listeners hear the event before the static dispatch.
        for (ModelEventListener listener : (Set<ModelEventListener>) listeners) {
            listener.handleEvent(event);
        }
        // the window's and panels' listeners (getEventSupport) hear the same events
        TapeController.dispatchEvent(this, type);
    }

    /**
     * These static bridges let other classes in the package reach private state and methods.
     */
    static void applyObservingOf(TimeSalesController controller, boolean observing) {
        controller.applyObserving(observing);
    }

    static void notifyListenersOf(TimeSalesController controller, TapeEvent.Type type) {
        controller.notifyListeners(type);
    }

    static Runnable updateRunnableOf(TimeSalesController controller) {
        return controller.updateRunnable;
    }

    /** Where the market data buttons put the tape: live, or at a time. */
    public TapePosition getPosition() {
        return position;
    }

    static TapePosition positionOf(TimeSalesController controller) {
        return controller.position;
    }

    static void setPosition(TimeSalesController controller, TapePosition position) {
        controller.position = position;
    }

    static Runnable updaterOf(TimeSalesController controller) {
        return controller.updater;
    }

}
