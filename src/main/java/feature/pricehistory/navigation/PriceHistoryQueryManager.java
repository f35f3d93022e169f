/*
 * Turns paging requests into time and sales queries. Each send method looks up the session's
 * output and context in a SessionRegistry, wraps them in a PriceHistoryQuery, builds a QueryParams
 * from the contract, chart settings and filter state, and runs it on a new QueryRunner. There is
 * one runner slot per request kind (paging, jump to now, export); with gateOpen clear, a send
 * cancels the runner already in its own slot. setContract must come before any send, since the log
 * line and the parameters read the contract. Static accessors at the end let PriceHistoryQuery
 * read the contract, record and buttons.
 */
package feature.pricehistory.navigation;

import com.ib.chart.timesales.TimeSalesQuery;

import feature.mdbuttons.ButtonStateListener;

import solleza.settings.TapeCategories;
import solleza.settings.TapeCategory;
import solleza.xml.TapeFilterParameters;

import java.util.HashSet;
import java.util.Set;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import jhmds.settings.TimeSalesConfig;

import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

import obtator.jutils.DebugFlags;
import obtator.trader.common.FocusAware;

/**
 * Builds query parameters for each navigation direction and hands them
 * to a {@link QueryRunner}, one runner per request type:
 * <ul>
 *   <li>{@link #exportQueryRunner}  — full-range export queries (start to end)</li>
 *   <li>{@link #nowQueryRunner}     — "jump to now" queries (latest data)</li>
 *   <li>{@link #queryRunner}        — ordinary forward/backward navigation queries</li>
 * </ul>
 */
public class PriceHistoryQueryManager implements FocusAware {
    // Shared instance counter — incremented for each new PriceHistoryQueryManager.
    private static int instanceCounter = 0;

    // --- Identity ---
    private final int instanceId;
    /**
     * Used only for its current filter state when parameters are built.
     */
    private final PriceHistoryNavigator navigator;
    /**
     * Maps a session id to the output and context a query uses.
     */
    private final SessionRegistry registry;

    // --- Contract / UI context ---
    private ErrorCodes contract;
    /**
     * Set by bindButtons, read by queries through the static accessors, and cleared by destroy.
     */
    private FilterEntry contractRecord;
    private ButtonStateListener mdButtons;

    // --- Query runners, one per request type ---
    private QueryRunner queryRunner;
    private QueryRunner nowQueryRunner;
    private QueryRunner exportQueryRunner;

    /**
     * Read from the application settings on every build, so a settings change applies to the next
     * query.
     */
    private static final TimeSalesConfig getTimeSalesConfig() {
        return ClientApplication.getInstance().getSettings().getChartSection().getTapeSection().getTimeSalesConfig();
    }

    /**
     * Ids count up from 0 in creation order: the first manager gets 0, the second 1.
     */
    public PriceHistoryQueryManager(PriceHistoryNavigator navigator, SessionRegistry registry) {
        this.instanceId = instanceCounter++;
        this.navigator = navigator;
        this.registry = registry;
    }

    public void bindButtons(ButtonStateListener buttons, FilterEntry contract) {
        this.mdButtons = buttons;
        this.contractRecord = contract;
    }

    public void setContract(ErrorCodes contract) {
        this.contract = contract;
        this.cancelQuery();
    }

    public void destroy() {
        this.cancelQuery();
        this.contract = null;
        this.mdButtons = null;
        this.contractRecord = null;
    }

    /**
     * Only the paging runner is cancelled here; the jump-to-now and export runners keep running.
     */
    private void cancelQuery() {
        if (PriceHistoryNavigator.gateOpen || this.queryRunner != null) {
            this.queryRunner.cancel();
            this.queryRunner = null;
        }
    }

    /**
     * Launches an ordinary forward/backward navigation query.
     *
     * @param navigationDir FORWARD / BACKWARD
     * @param sessionId     owning session
     * @param endTimeMs     anchor time for the query window
     * @param entryCount    number of historical entries to request
     */
    public void sendDirectionalQuery(NavigationDirection navigationDir,
                                     int sessionId, long endTimeMs, int entryCount) {
        // With gateOpen clear the previous paging runner is cancelled and the request logged; the
        // log reads the contract's conid, so a contract must be set.
        if (!PriceHistoryNavigator.gateOpen) {
            if (this.queryRunner != null) {
                this.queryRunner.cancel();
                this.queryRunner = null;
            }

            Logger.log("sendDirectionalQuery: direction=%s sessionId=%s endTime=%s %tc tickCount=%s conid=%s",
                    new Object[]{navigationDir, sessionId, endTimeMs, endTimeMs, entryCount, this.contract.getConid()});
        }

        // The session id doubles as the request id; the output and context come from the registry
        // for that session.
        QueryOutput state = this.registry.getOutput(sessionId);
        PriceHistoryQuery q = new PriceHistoryQuery(sessionId, state, this);
        PriceHistoryContext sn = this.registry.getContext(sessionId);
        // Long.MAX_VALUE as the start means no range: the query goes by direction and entry count.
        QueryParams params = buildQueryParams(q, sn, navigationDir, endTimeMs, entryCount, Long.MAX_VALUE);
        // The new runner fills the slot, so a later send or setContract can cancel it.
        this.queryRunner = new QueryRunner(q, sn, this.contract);
        this.queryRunner.execute(params);
    }

    /**
     * Launches a "latest data" query (jump to NOW).
     */
    public void sendDirectionalNowQuery(NavigationDirection navigationDir,
                                        int sessionId, long endTimeMs, int entryCount) {
        // Same steps as sendDirectionalQuery, but the runner has its own slot, so a jump-to-now
        // query does not cancel a paging one, nor the reverse.
        if (!PriceHistoryNavigator.gateOpen) {
            if (this.nowQueryRunner != null) {
                this.nowQueryRunner.cancel();
                this.nowQueryRunner = null;
            }

            Logger.log("sendDirectionalNowQuery: direction=%s sessionId=%s endTime=%s %tc tickCount=%s conid=%s",
                    new Object[]{navigationDir, sessionId, endTimeMs, endTimeMs, entryCount, this.contract.getConid()});
        }

        QueryOutput state = this.registry.getOutput(sessionId);
        PriceHistoryQuery q = new PriceHistoryQuery(sessionId, state, this);
        PriceHistoryContext sn = this.registry.getContext(sessionId);
        QueryParams params = buildQueryParams(q, sn, navigationDir, endTimeMs, entryCount, Long.MAX_VALUE);
        this.nowQueryRunner = new QueryRunner(q, sn, this.contract);
        this.nowQueryRunner.execute(params);
    }

    /**
     * Launches a full-range export query (startTime to endTime).
     */
    public void sendDirectionalExportQuery(NavigationDirection navigationDir,
                                           int sessionId, long endTimeMs, long startTimeMs) {
        // The flag is read once, so the flip at the end inverts the value from before this call.
        boolean gate = PriceHistoryNavigator.gateOpen;
        if (!gate) {
            if (this.exportQueryRunner != null) {
                this.exportQueryRunner.cancel();
                this.exportQueryRunner = null;
            }

            Logger.log("sendDirectionalExportQuery: direction=%s sessionId=%s endTime=%s %tc startTime=%s %tc conid=%s",
                    new Object[]{navigationDir, sessionId, endTimeMs, endTimeMs, startTimeMs, startTimeMs,
                    this.contract.getConid()});
        }

        QueryOutput state = this.registry.getOutput(sessionId);
        PriceHistoryQuery q = new PriceHistoryQuery(sessionId, state, this);
        PriceHistoryContext sn = this.registry.getContext(sessionId);
        // A count of 0 with a real start time asks for a range from startTimeMs to endTimeMs when
        // gateOpen is clear.
        QueryParams params = buildQueryParams(q, sn, navigationDir, endTimeMs, 0, startTimeMs);
        this.exportQueryRunner = new QueryRunner(q, sn, this.contract);
        this.exportQueryRunner.execute(params);
        // gateOpen is static, so the flip changes the behaviour of every navigator and manager,
        // not just this one.
        if (DebugFlags.enabled) {
            PriceHistoryNavigator.gateOpen = !gate;
        }

    }

    /**
     * Creates all query parameter objects and returns them as a {@link QueryParams} holder.
     *
     * @param q              per-query context
     * @param sn             session context
     * @param navigationDir  navigation direction
     * @param endTimeMs      anchor time
     * @param tickCount      number of entries to request
     * @param startTime      start of time range ({@code Long.MAX_VALUE} = use tickCount)
     * @return holder with all built parameters
     */
    private QueryParams buildQueryParams(PriceHistoryQuery q, PriceHistoryContext sn,
                                         NavigationDirection navigationDir,
                                         long endTimeMs, int tickCount, long startTime) {
        // Chart settings are built fresh from the contract and the configured chart settings and
        // set to tape mode; their graph settings get the contract, the extended-hours flag from
        // the contract's session info, and the navigator's filter state.
        TwsChartSettings chartSettings = ChartSettingsFactory.create(this.contract,
                getTimeSalesConfig().getChartSettings());
        chartSettings.setTapeMode(true);
        boolean extendedHours = this.contract.getSessionInfo().isExtendedHours();
        chartSettings.setExtendedHours(extendedHours);
        TwsGraphSettings graphSettings = chartSettings.getGraphSettings();
        graphSettings.setContract(this.contract);
        graphSettings.setExtendedHours(extendedHours);
        graphSettings.setTapeFilterState(navigator.getFilterState());

        QueryParams params = new QueryParams();
        params.setQuery(q);
        params.setContract(this.contract);
        params.setSession(sn);
        params.setChartSettings(chartSettings);
        // With gateOpen set the graph settings are left out of the params and any start time is
        // ignored, so the query goes by direction and count.
        if (PriceHistoryNavigator.gateOpen) {
            params.setTimeSalesQuery(TimeSalesQuery.forDirection(navigationDir, endTimeMs, tickCount));
        }
        else {
            params.setGraphSettings(graphSettings);
            // Example: an export with start 1,000 and end 5,000 gives forRange(1000, 5000); a
            // paging call with start Long.MAX_VALUE gives forDirection(direction, end, count).
            if (startTime != Long.MAX_VALUE) {
                params.setTimeSalesQuery(TimeSalesQuery.forRange(startTime, endTimeMs));
            }
            else {
                params.setTimeSalesQuery(TimeSalesQuery.forDirection(navigationDir, endTimeMs, tickCount));
            }
        }

        // The filter parameters name a single tape category, chosen by getSettingsFor, and an
        // empty exchange set.
        TapeFilterParameters filterParams = new TapeFilterParameters();
        Set<TapeCategory> backwardSet = new HashSet<>();
        backwardSet.add(getSettingsFor(this.contract));
        filterParams.setTapeCategories(backwardSet);
        filterParams.setExchanges(new HashSet());
        graphSettings.setTapeFilterParameters(filterParams);

        return params;
    }

    /**
     * With gateOpen clear: PRIMARY when the security type has a primary tape, else SECONDARY when
     * it has a secondary one, else null.
     */
    static TapeCategory getSettingsFor(ErrorCodes contract) {
        boolean supported = contract.getSecType().hasPrimaryTape();
        if (!PriceHistoryNavigator.gateOpen) {
            if (supported) {
                return TapeCategories.PRIMARY;
            }

            supported = contract.getSecType().hasSecondaryTape();
        }

        return supported ? TapeCategories.SECONDARY : null;
    }

    /**
     * Package-level accessors used by PriceHistoryQuery, which reads these live values on each
     * call.
     */
    static int getInstanceId(PriceHistoryQueryManager manager) {
        return manager.instanceId;
    }

    static ErrorCodes getContractOf(PriceHistoryQueryManager manager) {
        return manager.contract;
    }

    static FilterEntry getContractRecord(PriceHistoryQueryManager manager) {
        return manager.contractRecord;
    }

    static ButtonStateListener getMdButtonsOf(PriceHistoryQueryManager manager) {
        return manager.mdButtons;
    }
}
