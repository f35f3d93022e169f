package trader.common;

import jclient.ErrorCodes;

/**
 * Gives the contract a chart is drawn for, read anew on each call.
 */
public interface ChartContextProvider {
    ErrorCodes getChart();
}
