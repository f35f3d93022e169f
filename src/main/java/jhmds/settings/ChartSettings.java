package jhmds.settings;

/**
 * The chart settings of the program: the defaults of new chart windows and of thumbnails.
 */
public class ChartSettings {

    private final ChartWindowConfig windowDefaults = new ChartWindowConfig();
    private final ChartWindowConfig thumbnailConfig = new ChartWindowConfig();
    private final HmdsSettings hmdsSettings = new HmdsSettings();

    /** The settings of the historical data windows: time and sales. */
    public HmdsSettings getHmdsSettings() {
        return hmdsSettings;
    }

    /** The tape's section: the historical data windows' settings. */
    /** The time and sales configuration of the chart settings' tape section. */
    public TimeSalesConfig getTimeSalesConfig() {
        return getHmdsSettings().getTimeSalesConfig();
    }

    public HmdsSettings getTapeSection() {
        return hmdsSettings;
    }

    /** A thumbnail shows only its chart. */
    public ChartSettings() {
        thumbnailConfig.setShowToolbar(false);
        thumbnailConfig.setShowStatusBar(false);
        thumbnailConfig.setShowLegend(false);
    }

    public ChartWindowConfig getWindowDefaults() {
        return windowDefaults;
    }

    public ChartWindowConfig getThumbnailConfig() {
        return thumbnailConfig;
    }
}
