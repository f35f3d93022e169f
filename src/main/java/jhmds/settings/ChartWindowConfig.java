package jhmds.settings;

import jclient.ClientApplication;
import solleza.settings.TimePeriod;

/**
 * Settings of a chart window: which parts show, the time period, the saved location.
 */
public class ChartWindowConfig {

    private ClientApplication clientApplication;
    private TimePeriod timePeriod;
    private boolean showToolbar = true;
    private boolean showStatusBar = true;
    private boolean showLegend = true;
    private boolean showCrosshair;
    private boolean showOrders = true;
    private boolean showTrades = true;
    private boolean showVolume = true;
    private boolean showNews;
    private boolean showAlerts;
    private boolean showTrendLines = true;
    private boolean showGrid = true;
    private boolean locationSaved;
    private String showType = "Trades";
    private boolean subChartPromptHidden;
    private int displayMode;
    private solleza.settings.DataSource dataSource = solleza.settings.DataSource.DEFAULT;
    private solleza.settings.ChartStyle chartStyle = solleza.settings.ChartStyle.DEFAULT;
    /** The settings version a config is written in; configs of older versions are upgraded. */
    public static final int CURRENT_VERSION = 36;
    private int version = CURRENT_VERSION;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** True for the template whose values are the chart wizard's defaults. */
    public boolean isWizardSettings() {
        return false;
    }

    /** Puts the template values back, discarding changes made to this object since. */
    public void reload() {
        ChartWindowConfig fresh = new ChartWindowConfig();
        showToolbar = fresh.showToolbar;
        showStatusBar = fresh.showStatusBar;
        showLegend = fresh.showLegend;
        showCrosshair = fresh.showCrosshair;
        showOrders = fresh.showOrders;
        showTrades = fresh.showTrades;
        showVolume = fresh.showVolume;
        showNews = fresh.showNews;
        showAlerts = fresh.showAlerts;
        showTrendLines = fresh.showTrendLines;
        showGrid = fresh.showGrid;
    }

    public ClientApplication getClientApplication() {
        return clientApplication;
    }

    public void setClientApplication(ClientApplication clientApplication) {
        this.clientApplication = clientApplication;
    }

    public TimePeriod getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(TimePeriod timePeriod) {
        this.timePeriod = timePeriod;
    }

    public boolean isLocationSaved() {
        return locationSaved;
    }

    public void setLocationSaved(boolean saved) {
        locationSaved = saved;
    }

    /** What the windows show, as the data type their feeds ask for. */
    public solleza.settings.DataType getDataType() {
        return solleza.settings.DataTypes.forName(showType);
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setShowType(solleza.settings.ShowType showType) {
        this.showType = showType.getName();
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public void setShowToolbar(boolean show) {
        showToolbar = show;
    }

    public boolean isShowStatusBar() {
        return showStatusBar;
    }

    public void setShowStatusBar(boolean show) {
        showStatusBar = show;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public boolean isShowCrosshair() {
        return showCrosshair;
    }

    public void setShowCrosshair(boolean show) {
        showCrosshair = show;
    }

    public boolean isShowOrders() {
        return showOrders;
    }

    public void setShowOrders(boolean show) {
        showOrders = show;
    }

    public boolean isShowTrades() {
        return showTrades;
    }

    public void setShowTrades(boolean show) {
        showTrades = show;
    }

    public boolean isShowVolume() {
        return showVolume;
    }

    public void setShowVolume(boolean show) {
        showVolume = show;
    }

    public boolean isShowNews() {
        return showNews;
    }

    public void setShowNews(boolean show) {
        showNews = show;
    }

    public boolean isShowAlerts() {
        return showAlerts;
    }

    public void setShowAlerts(boolean show) {
        showAlerts = show;
    }

    public boolean isShowTrendLines() {
        return showTrendLines;
    }

    public void setShowTrendLines(boolean show) {
        showTrendLines = show;
    }

    public solleza.settings.DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(solleza.settings.DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public solleza.settings.ChartStyle getChartStyle() {
        return chartStyle;
    }

    public void setChartStyle(solleza.settings.ChartStyle chartStyle) {
        this.chartStyle = chartStyle;
    }

    /** True once the user chose not to be asked which security a new sub chart takes. */
    public boolean isSubChartPromptHidden() {
        return subChartPromptHidden;
    }

    public void setSubChartPromptHidden(boolean hidden) {
        this.subChartPromptHidden = hidden;
    }

    /** How the charts are drawn: 10 the shaded background, 0 the plain one. */
    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
    }
}
