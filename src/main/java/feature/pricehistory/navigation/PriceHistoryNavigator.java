/*
 * Holds the paging state of a price history tape (contract, rows per page, row order, anchor and
 * end times) and turns navigation requests into calls on a PriceHistoryStore. Setters and navigate
 * check the contract and the shared gateOpen flag, update fields, forward to the store, then post
 * event types. postEvent queues an EventDispatchTask through Logger.invokeLater, and that task
 * hands the event to the registered NavigationCallback listeners. ResultsListener reports store
 * results back through the static helpers at the end of the class, which store market rules and
 * re-fire the state events. An anchor set before any contract is kept and sent once
 * setCurrentContract runs.
 */
package feature.pricehistory.navigation;

import feature.mdbuttons.ButtonStateListener;
import feature.pricehistory.PriceHistoryEntry;
import feature.pricehistory.PriceHistorySource;
import feature.tape.TapeDirection;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEvent;
import feature.tape.navigation.TapeNavigationEventHolder;

import solleza.data.TapeFilterActionType;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JFrame;

import jclient.ContractListener;
import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import jhmds.data.HistoryData;

import belvalio.chart.TapeFilterState;

import veldaren.plaf.buttons.NavigationDirection;

import jmarketrules.MarketRules;

import jutils.Logger;
import jutils.MarketCalendar;

import trader.common.TapeNavigationModel;
import trader.common.tag.DateTimeTags;

import obtator.jutils.ErrorLog;
import obtator.trader.common.FocusAware;

/**
 * Manages navigation through price history data.
 * Handles tape interval changes, direction, time calculations, filters, and listeners.
 */
public class PriceHistoryNavigator implements TapeNavigationModel, ContractListener, FocusAware {
    private static final long ZERO_TIME = 0;
    /**
     * Minimum gap between two accepted navigate calls: a call 500 ms or less after the last
     * accepted one is dropped.
     */
    private static final int THROTTLE_MILLIS = 500;

    private MarketRules marketRules;
    /**
     * Only set through setRefreshTime and cleared to 0 when navigating to the top.
     */
    private long refreshTime;
    private int tapeInterval;
    /**
     * End of the shown page: resetToCurrentTime sets it to now, setAnchorTime to the anchor, and
     * setCurrentContract replays it when an anchor was pending.
     */
    private long endTime;
    /**
     * Anchor the user jumped to; paging backward or forward and resetting to now clear it to 0,
     * and isAnchorMismatch compares against it.
     */
    private long anchorTime;
    /**
     * Wall-clock milliseconds of the last navigate call that passed every check.
     */
    private long lastNavigationTime;
    private ErrorCodes currentContract;
    /**
     * Set when setAnchorTime could not reach the store; setCurrentContract reads it and clears it
     * after replaying the anchor.
     */
    private boolean pendingUpdate;
    private TapeDirection direction = TapeDirection.TOP_TO_BOTTOM;
    /**
     * CopyOnWriteArraySet ignores duplicate listeners and lets listeners be added or removed while
     * an event is being dispatched.
     */
    private final Set listeners = new CopyOnWriteArraySet();
    private final PriceHistoryStore queryManager;
    private final FilterController filterController;
    private final ResultsListener resultsListener;
    // Flipped by PriceHistoryQueryManager when DebugFlags.enabled is set; most paths skip their work while it is set.
    public static boolean gateOpen;
    public static boolean controlFlag;

    /**
     * The results listener is built first because the store is handed it; the filter controller
     * and the store both keep a reference to this navigator.
     */
    public PriceHistoryNavigator() {
        this.resultsListener = new ResultsListener(this, null);
        this.filterController = new FilterController(this);
        this.queryManager = new PriceHistoryStore(this, this.resultsListener);
    }

    public void bindButtons(ButtonStateListener buttons, FilterEntry record) {
        this.queryManager.bindButtons(buttons, record);
    }

    public void queryHistory(long from, long to, String title, JFrame owner) {
        this.queryManager.queryHistory(from, to, title, owner);
    }

    public PriceHistorySource getHistorySource() {
        return this.queryManager.getHistorySource();
    }

    /**
     * Reads the store's entry list and returns the time of its last element, or 0 when the list is
     * null or empty.
     */
    public long getLastEntryTime() {
        List entries = this.queryManager.getEntries();
        if (entries != null && !entries.isEmpty()) {
            PriceHistoryEntry last = (PriceHistoryEntry)entries.get(entries.size() - 1);
            return last.getTime();
        } else {
            return 0L;
        }
    }

    /**
     * Only the entry's time is used: it becomes the store's anchor, and the entry itself is not
     * kept here.
     */
    public void addEntry(PriceHistoryEntry entry) {
        this.queryManager.setAnchorTime(entry.getTime());
    }

    /**
     * A caller asking with a contract other than the current one (by ErrorCodes.isSame) gets null
     * instead of rows; with gateOpen set this check is skipped.
     */
    public List getEntriesForContract(ErrorCodes contract) {
        if (!gateOpen) {
            if (!ErrorCodes.isSame(this.currentContract, contract)) {
                return null;
            }
        }

        return this.queryManager.getEntries();
    }

    public TapeFilterState getFilterState() {
        return this.filterController.getFilterState();
    }

    public String getStatusText() {
        return this.queryManager.getStatusText();
    }

    public int getTapeInterval() {
        return this.tapeInterval;
    }

    /**
     * An unchanged interval returns without posting anything; a new one is passed to the store
     * before TAPE_INTERVAL is posted. Example: setting 20 twice in a row posts one event.
     */
    public void setTapeInterval(int interval) {
        if (!gateOpen) {
            if (this.tapeInterval == interval) {
                return;
            }

            this.tapeInterval = interval;
            this.queryManager.setTapeInterval(this.tapeInterval);
        }

        this.postEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
    }

    public TapeDirection getDirection() {
        return this.direction;
    }

    /**
     * A changed direction posts DIRECTION and then TAPE_INTERVAL, in that order; setting the same
     * direction again posts nothing.
     */
    public void setDirection(TapeDirection newDirection) {
        if (!gateOpen) {
            if (this.direction == newDirection) {
                return;
            }

            this.direction = newDirection;
            this.postEvent(TapeNavigationEvent.EventType.DIRECTION);
        }

        this.postEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
    }

    /**
     * Dropped when no contract is set, its security type has neither tape, or the last accepted
     * call was at most 500 ms ago: after an accepted call at 600 ms, a call at 1,000 ms (elapsed
     * 400) is dropped and one at 1,200 ms (elapsed 600) goes through.
     */
    public void navigate(NavigationDirection navigationDirection) {
        if (!gateOpen) {
            if (ErrorCodes.isEmpty(this.currentContract)) {
                return;
            }

            if (!isRealtimeContract(this.currentContract)) {
                return;
            }

            long elapsed = System.currentTimeMillis() - this.lastNavigationTime;
            if (elapsed <= THROTTLE_MILLIS) {
                return;
            }

            // The timestamp moves only after all checks pass, so dropped calls do not extend the
            // throttle window.
            this.lastNavigationTime = System.currentTimeMillis();
        }

        switch (navigationDirection) {
            case BACKWARD:
                this.navigateBackward();
                break;
            case FORWARD:
                this.navigateForward();
                break;
            case TO_THE_TOP:
                // Going to the top also clears the refresh time before the page is moved to now.
                this.refreshTime = 0L;
                this.resetToCurrentTime();
                break;
            default:
                ErrorLog.error("unknown direction");
        }

    }

    /**
     * The anchor is cleared even when paging is refused; when allowed, the store pages and
     * NAVIGATION_RULES is posted.
     */
    private void navigateBackward() {
        this.anchorTime = 0L;
        if (!gateOpen) {
            if (!this.canNavigate(NavigationDirection.BACKWARD)) {
                return;
            }

            this.queryManager.navigateBackward();
        }

        this.postEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
    }

    private void navigateForward() {
        this.anchorTime = 0L;
        if (!gateOpen) {
            if (!this.canNavigate(NavigationDirection.FORWARD)) {
                return;
            }

            this.queryManager.navigateForward();
        }

        this.postEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
    }

    /**
     * Moves the page end to MarketCalendar.now(), gives that same time to the store as both anchor
     * and current time, then posts NAVIGATION_RULES, TAPE_INTERVAL and STATUS_MESSAGE.
     */
    public void resetToCurrentTime() {
        this.anchorTime = 0L;
        this.endTime = MarketCalendar.now();
        this.queryManager.setAnchorTime(this.endTime);
        this.queryManager.setCurrentTime(this.endTime);
        this.fireStateEvents();
    }

    /**
     * With gateOpen clear: false without a contract or when its security type has neither tape;
     * otherwise the store decides for the given direction.
     */
    public boolean canNavigate(NavigationDirection navigationDirection) {
        boolean allowed;
        if (!gateOpen) {
            if (ErrorCodes.isEmpty(this.currentContract)) {
                return false;
            }

            allowed = isRealtimeContract(this.currentContract);
        } else {
            allowed = ErrorCodes.isEmpty(this.currentContract);
        }

        if (!gateOpen) {
            if (!allowed) {
                return false;
            }

            allowed = this.queryManager.canNavigate(navigationDirection);
        }

        return gateOpen ? allowed : allowed ? true : false;
    }

    /**
     * Only TO_THE_TOP gets a reason, and only when canNavigate refuses it; every other case
     * returns null.
     */
    public String getDisabledReason(NavigationDirection navigationDirection) {
        if (navigationDirection == NavigationDirection.TO_THE_TOP && !this.canNavigate(navigationDirection)) {
            return DateTimeTags.TO_TOP_UNAVAILABLE.text();
        } else {
            return null;
        }
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public HistoryData getHistoryData() {
        return this.queryManager.getHistoryData();
    }

    /**
     * An anchor later than now is handled as a jump to now. Otherwise the end and the anchor both
     * take the value, and with a realtime contract set the store gets the anchor plus the current
     * time.
     */
    public void setAnchorTime(long anchor) {
        if (!gateOpen) {
            long now = MarketCalendar.now();
            if (anchor > now) {
                this.resetToCurrentTime();
                return;
            }

            this.endTime = anchor;
            this.anchorTime = anchor;
            if (!ErrorCodes.isEmpty(this.currentContract) && isRealtimeContract(this.currentContract)) {
                this.queryManager.setAnchorTime(anchor);
                this.queryManager.setCurrentTime(MarketCalendar.now());
                return;
            }
        }

        // No query could be sent yet; it is sent once a contract is set.
        this.pendingUpdate = true;
    }

    public long getRefreshTime() {
        return this.refreshTime;
    }

    public void setRefreshTime(long time) {
        this.refreshTime = time;
    }

    /**
     * With gateOpen clear this returns true exactly when the time equals the anchor: anchor 500
     * and time 500 give order 0, turned into 1, so true; time 600 gives -1, turned into 0, so
     * false.
     */
    public boolean isAnchorMismatch(long time) {
        long anchor = this.anchorTime;
        int order = anchor < time ? -1 : anchor == time ? 0 : 1;
        if (!gateOpen) {
            order = order == 0 ? 1 : 0;
        }

        return (order & 1) != 0;
    }

    public void updateFilter(TapeFilterActionType type, boolean enabled) {
        this.filterController.updateFilter(type, enabled);
    }

    /**
     * Passing the current contract again does nothing. A new contract clears the market rules and
     * goes to the store, then either replays a pending anchor (when endTime is not 0) or navigates
     * to the top, which navigate's throttle can drop if the last accepted navigation was 500 ms
     * ago or less.
     */
    public void setCurrentContract(ErrorCodes contract) {
        boolean resume = ErrorCodes.isSame(this.currentContract, contract);
        if (!gateOpen) {
            if (resume) {
                return;
            }

            this.currentContract = contract;
            this.marketRules = null;
            this.queryManager.setContract(contract);
            resume = this.pendingUpdate;
        }

        if (resume && !gateOpen && this.endTime != 0L) {
            this.setAnchorTime(this.endTime);
            this.pendingUpdate = false;
            return;
        }

        this.navigate(NavigationDirection.TO_THE_TOP);
    }

    private void fireStateEvents() {
        this.postEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
        this.postEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
        this.postEvent(TapeNavigationEvent.EventType.STATUS_MESSAGE);
    }

    void fireTodaysRowUpdated() {
        this.postEvent(TapeNavigationEvent.EventType.TODAYS_ROW_UPDATED);
    }

    public void addListener(NavigationCallback listener) {
        this.listeners.add(listener);
    }

    public void removeListener(NavigationCallback listener) {
        this.listeners.remove(listener);
    }

    /**
     * Wraps the type in an EventDispatchTask and hands it to Logger.invokeLater; listeners are
     * called when that task runs, not inside this call.
     */
    public void postEvent(TapeNavigationEvent.EventType type) {
        Logger.invokeLater(new EventDispatchTask(this, type));
    }

    /**
     * One event object is built and shared by every listener it reaches. With gateOpen clear every
     * listener is called; with it set, the loop ends after the first listener.
     */
    private void dispatchEvent(TapeNavigationEvent.EventType type) {
        TapeNavigationEventHolder event = new TapeNavigationEventHolder(type);
        Iterator iterator = this.listeners.iterator();

        boolean stop;
        do {
            if (!iterator.hasNext()) {
                return;
            }

            NavigationCallback listener = (NavigationCallback)iterator.next();
            listener.onNavigation(event);
            stop = gateOpen;
        } while(!gateOpen && !stop);

    }

    /**
     * Disposes the filter controller, drops every listener so later events reach no one, then
     * destroys the store.
     */
    public void destroy() {
        this.filterController.dispose();
        this.listeners.clear();
        this.queryManager.destroy();
    }

    /** The filter actions set, as the table panel names the filter state. */
    public TapeFilterState getFilterActions() {
        return getFilterState();
    }

    /** Sets or clears a filter action, as the actions name it. */
    public void applyFilter(TapeFilterActionType type, boolean enabled) {
        updateFilter(type, enabled);
    }

    /** The days shown of the contract; null for another contract. */
    public List getRows(ErrorCodes contract) {
        return getEntriesForContract(contract);
    }

    /** Today's bar, following the live price. */
    public PriceHistorySource getTodaysRow() {
        return getHistorySource();
    }

    /** The days a page holds: as many as the table shows. */
    public void setVisibleRowCount(int rows) {
        setTapeInterval(rows);
    }

    /** The market rules the prices are shown by. */
    public MarketRules getMinTickRule() {
        return getMarketRules();
    }

    /** Jumps to the day: the page shown ends with it. */
    public void setStartTime(long time) {
        setAnchorTime(time);
    }

    /** Turns the order of the rows over. */
    public void onReverse() {
        // Any direction other than TOP_TO_BOTTOM turns into TOP_TO_BOTTOM.
        setDirection(this.direction == TapeDirection.TOP_TO_BOTTOM ? TapeDirection.BOTTOM_TO_TOP : TapeDirection.TOP_TO_BOTTOM);
    }

    /** Moves a page in the direction when the navigator can. */
    public void step(NavigationDirection navigationDirection) {
        // This canNavigate check comes on top of navigate's own contract and throttle checks.
        if (canNavigate(navigationDirection)) {
            navigate(navigationDirection);
        }
    }

    /** Price history is shown for contracts whose bars follow trades or quotes. */
    public static boolean isSupported(jclient.Contract2 contract) {
        // A null contract or a null security type counts as unsupported.
        jfix.SecurityType type = contract == null ? null : contract.getSecurityType();
        return type != null && (type.hasPrimaryTape() || type.hasSecondaryTape());
    }

    public ErrorCodes getCurrentContract() {
        return this.currentContract;
    }

    public MarketRules getMarketRules() {
        return this.marketRules;
    }

    /**
     * True when the contract's security type has a primary or a secondary tape; with gateOpen set
     * only the primary tape counts. The contract must not be null, since its security type is read
     * directly.
     */
    public static final boolean isRealtimeContract(ErrorCodes contract) {
        boolean supported = contract.getSecType().hasPrimaryTape();
        if (!gateOpen) {
            if (!supported) {
                supported = contract.getSecType().hasSecondaryTape();
            }

            return supported ? true : false;
        } else {
            return supported;
        }
    }

    /**
     * Package-level accessors through which EventDispatchTask and ResultsListener reach this
     * navigator's private state and methods.
     */
    static void dispatch(PriceHistoryNavigator navigator, TapeNavigationEvent.EventType type) {
        navigator.dispatchEvent(type);
    }

    static PriceHistoryStore getQueryManager(PriceHistoryNavigator navigator) {
        return navigator.queryManager;
    }

    static MarketRules getMarketRulesOf(PriceHistoryNavigator navigator) {
        return navigator.marketRules;
    }

    /**
     * Stores the rules on the navigator and returns them.
     */
    static MarketRules setMarketRulesOf(PriceHistoryNavigator navigator, MarketRules rules) {
        return navigator.marketRules = rules;
    }

    static void refreshStateEvents(PriceHistoryNavigator navigator) {
        navigator.fireStateEvents();
    }
}
