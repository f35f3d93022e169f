package jhmds.settings;

/**
 * The settings of the historical data windows: the time and sales window's.
 */
public class HmdsSettings {

    private final TimeSalesConfig timeSalesConfig = new TimeSalesConfig();

    public TimeSalesConfig getTimeSalesConfig() {
        return timeSalesConfig;
    }

    /** Whether the tape's size cells hide their text (the Hide_Size option of the settings). */
    public boolean isSizeTextHidden() {
        return timeSalesConfig.isEnabled(ColumnDescriptions.HIDE_SIZE);
    }
}
