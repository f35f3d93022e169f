package jhmds.settings;

import java.awt.Frame;
import java.awt.Window;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;

import belvalio.WindowGroup;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartWindow;

import jclient.ChartSource;
import jclient.ErrorCodes;

import feature.group.GroupedFrame;

import trader.tab.TraderTab;

/**
 * The open chart windows: a new chart's window is made here, and the wizard looks here for a chart
 * with the layout of its settings to add contracts to.
 */
public class ChartWindows {

    private static final List windows = new ArrayList();

    private static final ChartWindows INSTANCE = new ChartWindows();

    /** The source each linked chart follows, by chart. */
    private final Map links = new WeakHashMap();

    private ChartWindows() {
    }

    /** The registry as other windows reach it. */
    public static ChartWindows getInstance() {
        return INSTANCE;
    }

    /** The open chart whose contract is this one (the one opened last); null when none. */
    public Frame findFrame(ErrorCodes contract) {
        if (ErrorCodes.isEmpty(contract))
            return null;
        synchronized (ChartWindows.class) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                ChartWindow w = (ChartWindow) windows.get(i);
                if (w.isDisplayable() && sameContract(w.getContract(), contract))
                    return w;
            }
        }
        return null;
    }

    static boolean sameContract(ErrorCodes a, ErrorCodes b) {
        if (a == b)
            return true;
        if (ErrorCodes.isEmpty(a) || ErrorCodes.isEmpty(b))
            return false;
        if (a.getConid() > 0 && b.getConid() > 0)
            return a.getConid() == b.getConid();
        return Objects.equals(a.getSymbol(), b.getSymbol()) && Objects.equals(a.getSecType(), b.getSecType());
    }

    /**
     * Links the open chart of the source's contract to the tab: the chart joins the tab's window
     * group, and a click on the chart moves the source to the clicked time while the tab's window
     * is open. A chart follows one source; a new link replaces the old one.
     */
    public void link(ChartSource source, TraderTab tab) {
        ChartWindow chart = (ChartWindow) findFrame(source.getContract());
        if (chart == null)
            return;
        Window window = tab == null ? null : tab.getWindow();
        if (window instanceof GroupedFrame && WindowGroup.isValid(((GroupedFrame) window).getGroup()))
            WindowGroup.assign(chart, ((GroupedFrame) window).getGroup());
        WeakReference oldRef = (WeakReference) links.remove(chart);
        ChartLink old = oldRef == null ? null : (ChartLink) oldRef.get();
        if (old != null)
            chart.getChartPanel().removeChartMouseListener(old);
        ChartLink link = new ChartLink(chart, source, window);
        links.put(chart, new WeakReference(link));
        chart.getChartPanel().addChartMouseListener(link);
    }

    /** Moves a chart's source to the time of the clicked point of the chart. */
    private class ChartLink implements ChartMouseListener {
        final ChartWindow chart;
        final ChartSource source;
        final Window window;

        ChartLink(ChartWindow chart, ChartSource source, Window window) {
            this.chart = chart;
            this.source = source;
            this.window = window;
        }

        public void chartMouseClicked(ChartMouseEvent event) {
            if (window != null && !window.isDisplayable()) {
                links.remove(chart);
                chart.getChartPanel().removeChartMouseListener(this);
                return;
            }
            long time = timeAt(chart.getChartPanel(), event.getTrigger().getX(), event.getTrigger().getY());
            if (time > 0)
                source.seekTo(time);
        }

        public void chartMouseMoved(ChartMouseEvent event) {
        }
    }

    /** The time on the date axis under a point of the panel; 0 when the point is outside the plot. */
    static long timeAt(ChartPanel panel, int x, int y) {
        if (!(panel.getChart().getPlot() instanceof XYPlot) || panel.getChartRenderingInfo().getPlotInfo() == null)
            return 0L;
        XYPlot plot = (XYPlot) panel.getChart().getPlot();
        Point2D p = panel.translateScreenToJava2D(new java.awt.Point(x, y));
        Rectangle2D area = panel.getChartRenderingInfo().getPlotInfo().getDataArea();
        if (area == null || !area.contains(p))
            return 0L;
        return (long) plot.getDomainAxis().java2DToValue(p.getX(), area, plot.getDomainAxisEdge());
    }

    public static synchronized void add(ChartWindow window) {
        if (!windows.contains(window))
            windows.add(window);
    }

    public static synchronized void remove(ChartWindow window) {
        windows.remove(window);
    }

    public static synchronized List getWindows() {
        return new ArrayList(windows);
    }

    /** The settings of a new chart of the contract: its main graph is the contract's. */
    public static void applyDefaults(ErrorCodes contract, TwsChartSettings settings) {
        if (settings.getPrimary() == null && contract != null) {
            settings.getMainGraph().setContract(contract);
            settings.getGraphs().put(settings.getMainGraph().getKey(), settings.getMainGraph());
        }
    }

    /**
     * The open chart whose main graph has the layout of these graph settings (the same kind of
     * prices and studies); the one opened last when there are several, null when none.
     */
    public static synchronized ChartWindow findWithLayout(TwsGraphSettings graph) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            ChartWindow w = (ChartWindow) windows.get(i);
            TwsGraphSettings main = w.getChartSettings().getMainGraph();
            if (w.isDisplayable() && main.getGraphType() == graph.getGraphType()
                    && Objects.equals(main.getStudies(), graph.getStudies()))
                return w;
        }
        return null;
    }

    /** A new chart window of the setting, not shown yet; null when its settings have no contract. */
    public static ChartWindow create(ChartWindowSetting setting) {
        TwsChartSettings settings = setting.getChartSettings();
        if (settings == null || settings.getPrimary() == null)
            return null;
        return new ChartWindow(setting);
    }
}
