/*
 * Mutable holder for the inputs of one query run, filled through setters in
 * PriceHistoryQueryManager.buildQueryParams and handed to QueryRunner.execute. No field is checked
 * or required, so one never set stays null.
 */
package feature.pricehistory.navigation;

import com.ib.chart.timesales.TimeSalesQuery;

import jclient.ErrorCodes;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * Carries all parameters needed to execute a tick history query.
 * Passed from PriceHistoryQueryManager to QueryRunner.
 */
public class QueryParams {
    private PriceHistoryQuery query;
    private ErrorCodes contract;
    private PriceHistoryContext session;
    private TwsChartSettings chartSettings;
    /**
     * Left null when gateOpen was set while the params were built; readers must allow for that.
     */
    private TwsGraphSettings graphSettings;
    /**
     * Either a direction-and-count query or, for exports with gateOpen clear, a start-to-end
     * range.
     */
    private TimeSalesQuery timeSalesQuery;

    public PriceHistoryQuery getQuery() {
        return query;
    }

    public void setQuery(PriceHistoryQuery query) {
        this.query = query;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public void setContract(ErrorCodes contract) {
        this.contract = contract;
    }

    public PriceHistoryContext getSession() {
        return session;
    }

    public void setSession(PriceHistoryContext session) {
        this.session = session;
    }

    public TwsChartSettings getChartSettings() {
        return chartSettings;
    }

    public void setChartSettings(TwsChartSettings chartSettings) {
        this.chartSettings = chartSettings;
    }

    public TwsGraphSettings getGraphSettings() {
        return graphSettings;
    }

    public void setGraphSettings(TwsGraphSettings graphSettings) {
        this.graphSettings = graphSettings;
    }

    public TimeSalesQuery getTimeSalesQuery() {
        return timeSalesQuery;
    }

    public void setTimeSalesQuery(TimeSalesQuery timeSalesQuery) {
        this.timeSalesQuery = timeSalesQuery;
    }
}
