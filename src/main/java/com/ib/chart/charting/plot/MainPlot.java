/*
 * Combines PricePlot subplots that share one domain axis into one chart plot, with an optional
 * histogram kept outside the superclass's subplot list and drawn to the right of the first
 * subplot. draw checks the disposed flag and whether the owner can draw, and narrows the subplot
 * area when a histogram exists. It then lets the superclass draw the stacked subplots, draws the
 * histogram in an area taken from the first subplot's rendering info, and finally runs tasks
 * queued by scheduleTask. Visitors passed to forEachSubplot apply marker, annotation, axis and
 * disposal work to each subplot and then the histogram.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartView;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Level;

import belvalio.chart.TwsChartSettings;

import jutils.ChartLog;
import jutils.ChartLogWriter;
import jutils.Logger;

import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.ui.RectangleInsets;

public class MainPlot extends CombinedDomainXYPlot {
    private static final long serialVersionUID = 1;

    /**
     * Height taken off the subplot area when a histogram exists and there is at most one subplot.
     */
    private static final int axisGapHeight = 30;
    /**
     * Gap between the first subplot's plot area and the histogram; it is also subtracted from the
     * full width before the 0.8 and 0.2 shares are taken.
     */
    private static final double insetWidth = 8.0d;
    /**
     * Example: a full width of 408 gives the histogram (408 - 8) * 0.2 = 80 and the subplots (408
     * - 8) * 0.8 = 320.
     */
    private static final double histogramWidthRatio = 0.2d;
    // Detaches and disposes every subplot when this plot is disposed.
    private final SubplotVisitor subplotDetacher = new SubplotRemovalListener(this);

    private final ChartView owner;
    private PricePlot histogram;
    /**
     * When false, axis, dataset and plot change events stop here instead of reaching the
     * superclass.
     */
    private boolean notificationsEnabled = true;
    /**
     * Set by dispose and read first in draw; volatile so a draw running on another thread sees the
     * write.
     */
    private volatile boolean disposed;
    /**
     * Keyed by string, so a second task scheduled under the same key replaces the first before it
     * can run.
     */
    private final ConcurrentMap pendingTasks = new ConcurrentHashMap();

    public ChartView getOwner() {
        return owner;
    }

    /**
     * With PricePlot.guard at zero, a model without settings gives false, so background painting
     * goes ahead.
     */
    private boolean isSettingEnabled() {
        int guard = PricePlot.guard;
        TwsChartSettings settings = owner.getModel().getSettings();
        if (guard == 0) {
            if (settings == null) {
                return false;
            }
            settings = owner.getModel().getSettings();
        }
        return settings.isBackgroundPaintingDisabled();
    }

    public MainPlot(ValueAxis valueAxis, ChartView chartView) {
        super(valueAxis);
        // A fixed, empty collection makes JFreeChart return it instead of gathering legend items
        // from the subplots.
        setFixedLegendItems(new LegendItemCollection());
        this.owner = chartView;
    }

    @Override
    public void draw(Graphics2D graphics2D, Rectangle2D rectangle2D, Point2D point2D, PlotState plotState, PlotRenderingInfo plotRenderingInfo) {
        int guard = PricePlot.guard;
        boolean drawable = disposed;
        if (guard == 0) {
            if (drawable) {
                return;
            }
            drawable = owner.isDrawable();
        }
        if (!drawable) {
            return;
        }
        if (guard == 0) {
            if (getDomainAxis() == null) {
                ChartLog.log(ChartLogWriter.DebugArea.PLOTTING, Level.WARNING, this, new Object[]{"No domain axis, cannot draw"});
                return;
            }
        }
        // If the model does not run pending tasks, queued tasks are dropped here rather than kept
        // for a later draw.
        boolean runTasks = owner.getModel().runsPendingTasks();
        if (!runTasks) {
            pendingTasks.clear();
        }
        Rectangle2D subplotsArea = rectangle2D;
        int value = hasHistogram() ? 1 : 0;
        if (guard == 0) {
            if (value != 0) {
                // Example: one subplot and a height of 500 give the subplots 470; with two or more
                // subplots the full height is kept.
                int gap = getSubplots().size() > 1 ? 0 : axisGapHeight;
                double height = rectangle2D.getHeight() - ((double) gap);
                // the subplots get the width the histogram leaves free
                subplotsArea = new Rectangle2D.Double(rectangle2D.getX(), rectangle2D.getY(), (rectangle2D.getWidth() - insetWidth) * 0.8, height);
            }
            // Infos from an earlier draw are removed so the ones added in this draw start at index
            // 0, which computeHistogramArea reads.
            clearSubplotInfo(plotRenderingInfo);
            // Display mode 10 paints the plot background unless the settings turn background
            // painting off.
            value = owner.getChartConfig().getDisplayMode();
        }
        int expected = 10;
        if (guard == 0) {
            if (value == expected && !isSettingEnabled()) {
                PlotBackgroundPainter.paint(graphics2D, this);
            }
            // With exactly two domain axes, the first subplot draws its axes against the whole
            // rectangle before the subplots are drawn.
            value = getDomainAxisCount();
            expected = 2;
        }
        if (value == expected) {
            getFirstSubplot().drawAxes(graphics2D, rectangle2D, rectangle2D, plotRenderingInfo);
        }
        // The superclass lays out and draws only the list subplots, inside the area narrowed for
        // the histogram.
        super.draw(graphics2D, subplotsArea, point2D, plotState, plotRenderingInfo);
        value = hasHistogram() ? 1 : 0;
        if (guard == 0) {
            // The histogram's rendering info is appended after the infos the superclass added for
            // the regular subplots.
            if (value != 0 && (runTasks || owner.shouldDrawHistogram())) {
                Rectangle2D histogramArea = computeHistogramArea(rectangle2D, plotRenderingInfo);
                if (histogramArea != null) {
                    histogram.draw(graphics2D, histogramArea, point2D, plotState, createSubplotInfo(plotRenderingInfo));
                }
            }
            if (plotRenderingInfo != null && plotRenderingInfo.getSubplotCount() > 0 && !runTasks) {
                owner.getInteraction().getHandler().refresh();
            }
            value = runTasks ? 1 : 0;
        }
        if (value != 0) {
            // each scheduled task is removed before it runs, so it runs once
            Iterator it = pendingTasks.keySet().iterator();
            do {
                if (!it.hasNext()) {
                    return;
                }
                String key = (String) it.next();
                // remove returns null if the key was already taken out; such entries are skipped.
                // The iterator is weakly consistent, so a task added during this loop may or may
                // not run in this pass.
                Runnable runnable = (Runnable) pendingTasks.remove(key);
                if (guard == 0) {
                    if (runnable == null) {
                        continue;
                    }
                }
                runnable.run();
            } while (guard == 0);
        }
    }

    /**
     * Instead of calling the superclass, each subplot and then the histogram goes to a
     * ReportingMonitor.
     */
    @Override
    public void clearDomainMarkers() {
        forEachSubplot(new ReportingMonitor(this));
    }

    @Override
    public void clearRangeMarkers() {
        forEachSubplot(new RangeMarkerClearer(this));
    }

    @Override
    public void clearAnnotations() {
        forEachSubplot(new AnnotationClearer(this));
    }

    /**
     * Only PricePlot subplots are accepted, which keeps the PricePlot casts in the getters and
     * forEachSubplot valid.
     */
    @Override
    public void add(XYPlot xYPlot, int i) {
        if (xYPlot instanceof PricePlot) {
            super.add(xYPlot, i);
        } else {
            throw new IllegalArgumentException("subplot must be a HMDSPlot");
        }
    }

    @Override
    public List getSubplots() {
        return super.getSubplots();
    }

    /**
     * The plot is first taken out of the layout and then disposed, so a removed PricePlot cannot
     * be added again.
     */
    @Override
    public void remove(XYPlot xYPlot) {
        super.remove(xYPlot);
        if (PricePlot.guard == 0) {
            if (!(xYPlot instanceof PricePlot)) {
                return;
            }
        }
        ((PricePlot) xYPlot).dispose();
    }

    @Override
    public void axisChanged(AxisChangeEvent axisChangeEvent) {
        if (PricePlot.guard != 0) {
            super.axisChanged(axisChangeEvent);
        } else if (notificationsEnabled) {
            super.axisChanged(axisChangeEvent);
        }
    }

    @Override
    public void datasetChanged(DatasetChangeEvent datasetChangeEvent) {
        if (PricePlot.guard != 0) {
            super.datasetChanged(datasetChangeEvent);
        } else if (notificationsEnabled) {
            super.datasetChanged(datasetChangeEvent);
        }
    }

    @Override
    public void notifyListeners(PlotChangeEvent plotChangeEvent) {
        if (PricePlot.guard != 0) {
            super.notifyListeners(plotChangeEvent);
        } else if (notificationsEnabled) {
            super.notifyListeners(plotChangeEvent);
        }
    }

    /**
     * Re-enabling does not replay events that were dropped while notifications were off.
     */
    public void setNotificationsEnabled(boolean enabled) {
        notificationsEnabled = enabled;
    }

    /**
     * The old histogram is detached (parent cleared, listener removed) before the swap; passing
     * null removes the histogram. A new histogram gets this plot as parent and listener and has
     * its insets set to zero.
     */
    public void setHistogram(PricePlot plot) {
        int guard = PricePlot.guard;
        boolean present = hasHistogram();
        if (guard == 0) {
            if (present) {
                histogram.setParent(null);
                histogram.removeChangeListener(this);
            }
            histogram = plot;
            present = hasHistogram();
        }
        if (!present) {
            return;
        }
        histogram.setParent(this);
        histogram.setInsets(RectangleInsets.ZERO_INSETS, false);
        histogram.addChangeListener(this);
    }

    /**
     * The histogram is checked before the subplots, so it wins when a name is shared; returns null
     * when nothing matches.
     */
    public PricePlot getSubplotByName(String name) {
        int guard = PricePlot.guard;
        if (guard == 0) {
            if (hasHistogram()) {
                if (Logger.isEqual(histogram.getName(), name)) {
                    return histogram;
                }
            }
        }
        PricePlot found = null;
        for (PricePlot subplot : (List<PricePlot>) getSubplots()) {
            if (guard == 0) {
                if (!Logger.isEqual(subplot.getName(), name)) {
                    continue;
                }
            }
            found = subplot;
            break;
        }
        return found;
    }

    // The histogram is addressed by the index just past the last subplot.
    public PricePlot getSubplot(int i) {
        // Example: with three subplots and a histogram, index 3 gives the histogram and indexes 4
        // or -1 give null; without a histogram, index 3 gives null.
        int guard = PricePlot.guard;
        List subplots = getSubplots();
        int size = subplots.size();
        int position = hasHistogram() ? 1 : 0;
        if (guard == 0) {
            if (position != 0 && i == size) {
                return histogram;
            }
            if (i < 0) {
                return null;
            }
            position = i;
        }
        if (position < size) {
            return (PricePlot) subplots.get(i);
        }
        return null;
    }

    /**
     * With sharing, the main axis goes to the bottom and the same axis instance is set at the top
     * of the first subplot. Otherwise its side follows axisOnTop and each plot goes to a
     * WindowInfo. The false flags stop change events.
     */
    public void applyDomainAxisLayout(boolean axisOnTop, boolean shareWithFirstSubplot) {
        if (shareWithFirstSubplot) {
            PricePlot firstSubplot = getFirstSubplot();
            setDomainAxisLocation(0, AxisLocation.BOTTOM_OR_LEFT, false);
            firstSubplot.setDomainAxisLocation(0, AxisLocation.TOP_OR_RIGHT, false);
            firstSubplot.setDomainAxis(0, getDomainAxis(), false);
            if (PricePlot.guard == 0) {
                return;
            }
        }
        setDomainAxisLocation(0, axisOnTop ? AxisLocation.TOP_OR_RIGHT : AxisLocation.BOTTOM_OR_LEFT, false);
        forEachSubplot(new WindowInfo(this));
    }

    public void updateSharedRendering(boolean showPrimary, boolean showSecondary, boolean includeFirst) {
        // The first subplot and both flags go to one TimedSampleList, which then visits every
        // subplot and the histogram.
        forEachSubplot(new TimedSampleList(this, includeFirst, getFirstSubplot(), showPrimary, showSecondary));
    }

    /**
     * Only the regular subplots are searched, never the histogram; a subplot with no area yet is
     * skipped, and -1 means no hit.
     */
    public int indexOfSubplotAt(Point2D point2D) {
        int guard = PricePlot.guard;
        int size = getSubplots().size();
        for (int i = 0; i < size; i++) {
            Rectangle2D area = getSubplot(i).getArea();
            if (guard != 0) {
                break;
            }
            if (area != null && area.contains(point2D)) {
                return i;
            }
        }
        return -1;
    }

    // The histogram sits right of the first subplot, with the height of its data area.
    private Rectangle2D computeHistogramArea(Rectangle2D rectangle2D, PlotRenderingInfo plotRenderingInfo) {
        int guard = PricePlot.guard;
        PlotRenderingInfo subplotInfo = plotRenderingInfo.getSubplotInfo(0);
        Rectangle2D dataArea = subplotInfo.getDataArea();
        Rectangle2D plotArea = subplotInfo.getPlotArea();
        Rectangle2D area = plotArea;
        if (guard == 0) {
            if (area == null) {
                return null;
            }
            area = dataArea;
        }
        if (guard == 0) {
            if (area == null) {
                return null;
            }
            area = plotArea;
        }
        // Example: plot area maxX 600, data area y 20 and height 400, full width 808 give x 608, y
        // 20, width 160, height 400. Returns null when the plot or data area is missing.
        return new Rectangle2D.Double(area.getMaxX() + insetWidth, dataArea.getY(), (rectangle2D.getWidth() - insetWidth) * histogramWidthRatio, dataArea.getHeight());
    }

    /**
     * The new info shares the parent's owner and is added to the parent's subplot list; a null
     * parent gives null.
     */
    private PlotRenderingInfo createSubplotInfo(PlotRenderingInfo plotRenderingInfo) {
        PlotRenderingInfo plotRenderingInfo2 = plotRenderingInfo;
        if (PricePlot.guard == 0) {
            if (plotRenderingInfo == null) {
                return null;
            }
            plotRenderingInfo2 = new PlotRenderingInfo(plotRenderingInfo.getOwner());
        }
        plotRenderingInfo.addSubplotInfo(plotRenderingInfo2);
        return plotRenderingInfo2;
    }

    private PricePlot getFirstSubplot() {
        // Callers need at least one subplot, since get(0) on an empty list throws.
        return (PricePlot) getSubplots().get(0);
    }

    /**
     * Regular subplots are visited in list order, and the histogram always comes last.
     */
    private void forEachSubplot(SubplotVisitor subplotVisitor) {
        int guard = PricePlot.guard;
        for (PricePlot subplot : (List<PricePlot>) getSubplots()) {
            subplotVisitor.visit(subplot);
            if (guard != 0) {
                return;
            }
        }
        if (hasHistogram()) {
            subplotVisitor.visit(histogram);
        }
    }

    private boolean hasHistogram() {
        return histogram != null;
    }

    /**
     * Returns the first non-null entity found, going through the subplots in order; the histogram
     * is not searched.
     */
    public PlotEntity getEntityAt(int i, int i2) {
        int guard = PricePlot.guard;
        int size = getSubplots().size();
        int i3 = 0;
        while (i3 < size) {
            PlotEntity entity = getSubplot(i3).getEntityAt(i, i2);
            if (guard != 0) {
                break;
            }
            if (entity != null) {
                return entity;
            }
            i3++;
        }
        return null;
    }

    /**
     * Null runnables are ignored, and ConcurrentHashMap rejects a null key. A task runs at the end
     * of the next draw whose model runs pending tasks; otherwise that draw drops it.
     */
    public void scheduleTask(String key, Runnable runnable) {
        if (PricePlot.guard == 0) {
            if (runnable != null) {
                pendingTasks.put(key, runnable);
            }
        }
    }

    // PlotRenderingInfo has no way to drop its subplot infos, so the list is cleared by reflection.
    private void clearSubplotInfo(PlotRenderingInfo plotRenderingInfo) {
        if (plotRenderingInfo != null) {
            try {
                Field declaredField = PlotRenderingInfo.class.getDeclaredField("subplotInfo");
                declaredField.setAccessible(true);
                List list = (List) declaredField.get(plotRenderingInfo);
                if (PricePlot.guard == 0) {
                    if (list == null) {
                        return;
                    }
                }
                list.clear();
            } catch (Exception e2) {
                Logger.error("can't clear subplotInfo " + e2);
            }
        }
    }

    public void dispose() {
        // The flag is set first so a draw that starts later returns early, before the subplots and
        // the histogram are disposed and the axes cleared.
        disposed = true;
        forEachSubplot(subplotDetacher);
        histogram = null;
        clearDomainAxes();
        clearRangeAxes();
    }

    @Override
    public String toString() {
        return "MainPlot [" + owner.getModel() + ", histogram=" + histogram + "]";
    }
}
