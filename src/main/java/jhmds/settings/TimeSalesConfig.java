package jhmds.settings;



import java.awt.Color;
import java.util.HashSet;
import java.util.Observable;
import java.util.Set;

import javax.swing.JTable;

import pelbetec.HotkeyMgr;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

/**
 * Settings of a time and sales window: which columns and options are on, whether the chart,
 * header and quote panel show, and the table colours. The last config created is the active one
 * that table renderers read.
 */
public class TimeSalesConfig extends TraderConfig {

    private static TimeSalesConfig activeConfig;
    private static trader.action.ActionGroup actionGroup;
    private static int nextId = 1;

    private final String id;
    private final Notifier changeNotifier = new Notifier();
    private final Set<Integer> enabled = new HashSet<Integer>();
    private TimeSalesColors colors = new TimeSalesColors();
    private boolean chartVisible = true;
    private boolean resetTicker = true;
    private boolean chartInverted;
    private boolean headerVisible = true;
    private boolean quotePanelVisible = true;
    private boolean bidAskColumns = true;
    private boolean repeatedValues;
    private boolean prototype;
    private ChartWindowConfig chartTemplate = new ChartWindowConfig();
    private ArColumnFilter columns = defaultColumns();
    private belvalio.chart.TapeFilterState filterActions = new belvalio.chart.TapeFilterState();

    /** An Observable whose changes any holder may announce. */
    public static class Notifier extends Observable {
        public void fireChanged() {
            setChanged();
            notifyObservers();
        }
    }

    public TimeSalesConfig() {
        super(ConfigType.TIME_SALES);
        synchronized (TimeSalesConfig.class) {
            id = "TimeSales" + nextId++;
            activeConfig = this;
        }
    }

    /** The time and sales actions of the tapes' tool bar: the column modes. */
    public static synchronized trader.action.ActionGroup getActionGroup() {
        if (actionGroup == null) {
            actionGroup = new TimeSalesActionGroup();
        }
        return actionGroup;
    }

    public static TimeSalesConfig getActiveConfig() {
        return activeConfig;
    }

    public static Color getBackgroundColor() {
        return activeConfig == null ? Color.black : activeConfig.colors.getBackground();
    }

    public static Color getHeaderBackground() {
        return activeConfig == null ? Color.darkGray : activeConfig.colors.getAlternateRowColor();
    }

    /** Gives the table and its header text the active config's colours. */
    public static void applyTableSettings(JTable table) {
        if (table == null) {
            return;
        }
        TimeSalesColors c = activeConfig == null ? new TimeSalesColors() : activeConfig.colors;
        table.setBackground(c.getBackground());
        table.setForeground(c.getForeground());
        if (table.getTableHeader() != null) {
            table.getTableHeader().setForeground(c.getForeground());
            table.getTableHeader().setBackground(c.getBackground());
        }
        table.setShowGrid(false);
    }

    public static void configure(JTable table) {
        applyTableSettings(table);
    }

    public TimeSalesConfig copy() {
        TimeSalesConfig copy = new TimeSalesConfig();
        copy.enabled.addAll(enabled);
        copy.colors = colors.copy();
        copy.chartVisible = chartVisible;
        copy.resetTicker = resetTicker;
        copy.chartInverted = chartInverted;
        copy.headerVisible = headerVisible;
        copy.quotePanelVisible = quotePanelVisible;
        copy.bidAskColumns = bidAskColumns;
        copy.repeatedValues = repeatedValues;
        copy.chartTemplate = chartTemplate;
        copy.columns = columns.copy();
        copy.filterActions = filterActions.copy();
        return copy;
    }

    public String getId() {
        return id;
    }

    public Notifier getChangeNotifier() {
        return changeNotifier;
    }

    /** The colours of the tables, as the price history names them. */
    public TimeSalesColors getTimeSalesColors() {
        return getColors();
    }

    /** A window without a contract shows an empty symbol field. */
    public boolean isResetTicker() {
        return resetTicker;
    }

    public void setResetTicker(boolean reset) {
        resetTicker = reset;
    }

    public TimeSalesColors getColors() {
        return colors;
    }

    public void setColors(TimeSalesColors colors) {
        this.colors = colors;
    }

    public HotkeyMgr getHotkeyManager() {
        return getHotkeyMgr();
    }

    public boolean isEnabled(ColumnDescription option) {
        return option != null && enabled.contains(Integer.valueOf(option.getId()));
    }

    public void setEnabled(ColumnDescription option, boolean on) {
        if (on) {
            enabled.add(Integer.valueOf(option.getId()));
        } else {
            enabled.remove(Integer.valueOf(option.getId()));
        }
        changeNotifier.fireChanged();
    }

    public boolean isChartVisible() {
        return chartVisible;
    }

    public void setChartVisible(boolean visible) {
        chartVisible = visible;
    }

    public boolean isChartInverted() {
        return chartInverted;
    }

    /**
     * Every column a time and sales table offers, in order; the time, the trades' price and size,
     * the bid and ask prices and the NBBO price are shown.
     */
    private static ArColumnFilter defaultColumns() {
        ArColumnFilter filter = new ArColumnFilter();
        java.util.List shown = java.util.Arrays.asList(new ColumnDescription[] { ColumnDescriptions.TIME, ColumnDescriptions.LAST_PRICE,
                ColumnDescriptions.LAST_SIZE, ColumnDescriptions.BID_PRICE, ColumnDescriptions.ASK_PRICE, ColumnDescriptions.NBBO_PRICE });
        for (ColumnDescription description : ColumnDescriptions.ALL_COLUMNS) {
            filter.add(new ColumnFilter(description, shown.contains(description)));
        }
        return filter;
    }

    /** The columns of the window's table, in order, each shown or not. */
    /** The tape filters (date jump, price filter) a new tape shows. */
    public belvalio.chart.TapeFilterState getFilterActions() {
        return filterActions;
    }

    public ArColumnFilter getColumns() {
        return columns;
    }

    public ArColumnFilter getColumnConfig() {
        return columns;
    }

    public ArColumnFilter getColumnFilters() {
        return columns;
    }

    /**
     * The chart settings of the windows: the program's chart window defaults (what the time and
     * sales settings page sets), or this config's own template outside the program.
     */
    public ChartWindowConfig getChartConfig() {
        jclient.ClientApplication app = jclient.ClientApplication.getInstance();
        if (app != null && app.getSettings() != null && app.getSettings().getChartSettings() != null
                && app.getSettings().getChartSettings().getWindowDefaults() != null) {
            return app.getSettings().getChartSettings().getWindowDefaults();
        }
        return chartTemplate;
    }

    public void setQuotePanelVisible(boolean visible) {
        quotePanelVisible = visible;
    }

    public ChartWindowConfig getChartSettings() {
        return chartTemplate;
    }

    /** The window settings the tape's tick queries and charts are made with. */
    public ChartWindowConfig getChartTemplate() {
        return chartTemplate;
    }

    public void setChartInverted(boolean inverted) {
        chartInverted = inverted;
        changeNotifier.fireChanged();
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public boolean isQuotePanelVisible() {
        return quotePanelVisible;
    }

    public void showBidAskColumns() {
        bidAskColumns = true;
        changeNotifier.fireChanged();
    }

    public void hideBidAskColumns() {
        bidAskColumns = false;
        changeNotifier.fireChanged();
    }

    public boolean showRepeatedValues() {
        return repeatedValues;
    }

    public void setPrototype(boolean prototype) {
        this.prototype = prototype;
    }

    public boolean isPrototype() {
        return prototype;
    }

    /** Tells the windows using this config to apply it again; false for a prototype config. */
    public boolean updateOptions() {
        if (prototype) {
            return false;
        }
        changeNotifier.fireChanged();
        return true;
    }
}
