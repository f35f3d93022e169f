package jutils;

/**
 * The areas of the chart debug log.
 */
public enum ChartLogWriter$DebugArea {
    CHARTS, DATA, QUERY, QUERY_RESPONSE, PLOTTING, LIQUID_HOURS
}
