package feature.pricehistory.navigation;

import com.ib.chart.timesales.TimeSalesQuery;

import solleza.QueryProcessor;
import solleza.settings.TapeCategory;
import solleza.xml.HistoryRequestFactory;
import solleza.xml.QueryKey;
import solleza.xml.QueryMode;
import solleza.xml.RequestList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jclient.record.FilterEntry;

import jalrorio.ContractRecord;
import jalrorio.LegList;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.plaf.buttons.NavigationDirection;

/**
 * Builds {@link RequestList} objects from tick history query parameters.
 *
 * <p>Handles per-category settings, query key resolution,
 * and per-leg request construction for combos.
 */
public class PriceHistoryRequestBuilder {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final PriceHistoryRequestBuilder INSTANCE = new PriceHistoryRequestBuilder();

    private final HistoryRequestFactory responseParser;

    private PriceHistoryRequestBuilder() {
        this.responseParser = new HistoryRequestFactory();
    }

    /**
     * Builds a list of tick history API requests for all setting combinations.
     *
     * @param q           per-query context
     * @param cs          chart config
     * @param gs          graph config
     * @param timeFilters time and filter parameters
     * @param contract    contract record
     * @param category    tape category
     * @return request list
     */
    public RequestList buildRequests(QueryProcessor q, TwsChartSettings cs,
                                     TwsGraphSettings gs, TimeSalesQuery timeFilters,
                                     FilterEntry contract, TapeCategory category) {
        boolean gate = PriceHistoryNavigator.gateOpen;
        RequestList requests = new RequestList();
        Iterator iterator = collectGraphSettings(gs, category).iterator();

        do {
            if (!iterator.hasNext()) {
                return requests;
            }

            TwsGraphSettings categorySettings = (TwsGraphSettings)iterator.next();
            QueryKey key = this.responseParser.createKey(categorySettings, q.getFeed(), q.getSession());
            if (gate) {
                return requests;
            }

            requests.addAll(buildForSettings(key, categorySettings, cs, timeFilters, contract));
        } while(!gate);

        return requests;
    }

    private static List collectGraphSettings(TwsGraphSettings gs, TapeCategory filterSettings) {
        List settings = new ArrayList();
        settings.add(gs.forCategory(filterSettings));
        return settings;
    }

    /**
     * Builds per-contract tick history requests from a query key.
     *
     * @param key         query key for this request
     * @param gs          per-contract graph settings
     * @param cs          chart config
     * @param timeFilters time and filter parameters
     * @param contract    contract record
     * @return requests
     */
    private List buildForSettings(QueryKey key, TwsGraphSettings gs,
                                  TwsChartSettings cs,
                                  TimeSalesQuery timeFilters,
                                  FilterEntry contract) {
        boolean gate = PriceHistoryNavigator.gateOpen;
        // Both dates are built from the query's start and end even when the mode ignores one of
        // them.
        Date startDate = new Date(timeFilters.getStartTime());
        Date endDate = new Date(timeFilters.getEndTime());
        QueryMode mode;
        // A forward query without a tick count is sent as a time range. Otherwise an explicit
        // direction decides FORWARD or BACKWARD, and the isForward flag is the last resort.
        if (!gate && !TimeSalesQuery.isCounted(timeFilters.getTickCount()) && timeFilters.isForward()) {
            mode = QueryMode.RANGE;
        }
        else if (!gate && timeFilters.getDirection() != null) {
            mode = timeFilters.getDirection() == NavigationDirection.FORWARD ? QueryMode.FORWARD : QueryMode.BACKWARD;
        }
        else {
            mode = timeFilters.isForward() ? QueryMode.FORWARD : QueryMode.BACKWARD;
        }

        // A combo is expanded into one request set per leg; a single contract gets one request set
        // using the tick count.
        return gs.isCombo()
                ? buildForUnderlyings(key, gs, cs, startDate, endDate, mode, contract)
                : this.responseParser.createRequests(key, gs, cs, startDate, endDate,
                timeFilters.getTickCount(), false, 0L, 0L, mode, false, contract);
    }

    /**
     * Each leg gets its own settings and key but reuses the parent key's feed and session, and
     * every leg shares one date range and mode.
     */
    private List buildForUnderlyings(QueryKey key,
                                     TwsGraphSettings gs,
                                     TwsChartSettings cs,
                                     Date startDate, Date endDate,
                                     QueryMode queryType, FilterEntry contract) {
        boolean gate = PriceHistoryNavigator.gateOpen;
        LegList legs = gs.getComboContract().getLegs();
        ArrayList requests = new ArrayList();
        Iterator iterator = legs.iterator();

        do {
            if (!iterator.hasNext()) {
                return requests;
            }

            ContractRecord leg = (ContractRecord)iterator.next();
            TwsGraphSettings legSettings = gs.forLeg(leg);
            QueryKey legKey = this.responseParser.createKey(legSettings, key.getFeed(),
                    key.getSession());
            if (gate) {
                return requests;
            }

            requests.addAll(this.responseParser.createLegRequests(legKey, legSettings, cs,
                    startDate, endDate, false, 0L, 0L, queryType, false, contract));
        } while(!gate);

        return requests;
    }
}
