package jhmds.settings;

/**
 * The settings of the historical data windows: the time and sales window's.
 */
public class HmdsSettings {

    private final TimeSalesConfig timeSalesConfig = new TimeSalesConfig();

    public TimeSalesConfig getTimeSalesConfig() {
        return timeSalesConfig;
    }
}
