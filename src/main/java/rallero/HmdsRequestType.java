package rallero;

/**
 * Kinds of request sent to the historical data farm.
 */
public enum HmdsRequestType {
    CHART_REQUEST,
    CHART_CANCEL,
    NEWS_REQUEST,
    SCANNER_HISTOGRAM,
    SCANNER_HISTOGRAM_CANCEL,
    SCANNER_SUBSCRIPTION,
    SCANNER_SUBSCRIPTION_CANCEL
}
