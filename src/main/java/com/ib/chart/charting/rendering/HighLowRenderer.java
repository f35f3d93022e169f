/*
 * Draws OHLC items on an XY plot and leaves the bar body and overlay to subclasses. For each item,
 * drawItem checks the plot orientation and the dataset type, skips items by session and style, and
 * reads the four prices. It may replace them with the item's stored values or pull the last bar to
 * a reference price. It then caches the bar width, picks the paints, and calls drawBody and then
 * drawOverlay. The width, orientation and paint fields are set in drawItem before those two hooks,
 * so subclasses read them as shared state. Markers and grid lines go through MarkerRenderHelper,
 * and range markers use the info saved by initialise.
 */
package com.ib.chart.charting.rendering;

import com.ib.chart.bridge.HighLowDataset;
import com.ib.chart.charting.ChartContext;
import com.ib.chart.charting.axis.MarkerPrice;
import com.ib.chart.charting.axis.PriceAxis;
import com.ib.chart.charting.plot.PricePlot;

import solleza.data.HighLowDataItem;
import solleza.data.HighLowDataSeries;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import jclient.Contract;
import jclient.record.KeepAlivePreference;
import jclient.ClientApplication;

import belvalio.chart.TwsGraphSettings;

import org.jfree.chart.LegendItem;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.OHLCDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.LengthAdjustmentType;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleInsets;

/** Base class for renderers that draw OHLC data items. */
public abstract class HighLowRenderer extends AbstractXYItemRenderer implements ItemRenderable, ChartLayer {
    protected static final int TICK_SIZE = 2;
    protected final RenderStyle style;
    protected final PaintPalette palette;
    protected final PaintFactory factory;
    /**
     * Set by updateBarWidth from the style and recomputed only when a different data area object
     * arrives; halfBarWidth uses integer division, so a width of 7 gives 3.
     */
    protected int barWidth;
    protected int halfBarWidth;
    /**
     * Set at the start of every drawItem call from the plot orientation, before drawBody runs.
     */
    protected boolean horizontal;
    /**
     * Compared by reference, not by equals, to decide whether the bar width must be recomputed.
     */
    protected Rectangle2D lastArea;
    /**
     * fillPaint and outlinePaint take the special flag when the item is special and the style is
     * styled; boxPaint and wickPaint are always computed with it false.
     */
    protected Paint fillPaint;
    protected Paint outlinePaint;
    protected Paint boxPaint;
    protected Paint wickPaint;
    /**
     * Assigned in drawItem after the session check, so a session-skipped item leaves the previous
     * item's value.
     */
    protected boolean isSpecial;
    /**
     * Saved by initialise and passed to MarkerRenderHelper for range markers only; it stays null
     * until initialise has been called.
     */
    protected PlotRenderingInfo renderInfo;

    /**
     * Called once per drawn item, after barWidth, horizontal and all four paint fields are set,
     * with prices that may already be adjusted.
     */
    public abstract void drawBody(double xValue, double high, double low, double open, double close, double volume, XYPlot plot, Rectangle2D dataArea, ValueAxis timeAxis, ValueAxis priceAxis);

    /**
     * Gets only the graphics, with the item stroke set and antialiasing off, so it must work from
     * the fields and whatever drawBody left behind.
     */
    public abstract void drawOverlay(Graphics2D g2d);

    // area of the current bar, used for chart entities
    protected abstract Rectangle2D getBarShape();

    public RenderStyle getStyle() {
        return style;
    }

    /** Returns PricePlot assign to renderer */
    public PricePlot getPricePlot() {
        // The cast fails if the plot is some other XYPlot; a null plot simply returns null.
        return (PricePlot) super.getPlot();
    }

    public HighLowRenderer(RenderStyle style, PaintPalette palette, ChartContext context) {
        this.style = style;
        this.palette = palette;
        this.factory = new PaintFactory(palette, context);
    }

    public void detach() {
        // With no plot, getLegendItem returns null.
        setPlot(null);
    }

    // returns the reference price from the settings, or Double.MAX_VALUE when none applies
    //
    private static double referencePrice(TwsGraphSettings settings, ValueAxis axis) {
        // Double.MAX_VALUE is the same "not set" sentinel that hasMissingValue tests. When both
        // last and mid are enabled, the last price wins and the mid price is never queried. The
        // contract comes from a PriceAxis and otherwise, or when it is empty, from the settings.
        double ref = Double.MAX_VALUE;
        if (settings == null || (!settings.showsLastPrice() && !settings.showsMidPrice())) return ref;
        Contract contract = null;
        if (axis instanceof PriceAxis) {
            contract = ((PriceAxis) axis).getContract();
        }
        boolean empty = Contract.isEmpty(contract);
        if (empty) contract = settings.getContract(ClientApplication.getInstance());
        if (settings.showsLastPrice()) {
            return MarkerPrice.LAST.getPrice(contract, KeepAlivePreference.AS_IS);
        }
        if (settings.showsMidPrice()) {
            ref = MarkerPrice.MID.getPrice(contract, KeepAlivePreference.AS_IS);
        }
        return ref;
    }

    /**
     * Draws one OHLC item: items rejected by the style are skipped, otherwise 'drawBody' gets
     * the high, low, open and close values and 'drawOverlay' draws the lines on top.
     */
    @Override
    public final void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea, PlotRenderingInfo info, XYPlot plot, ValueAxis xAxis, ValueAxis yAxis, XYDataset dataset, int seriesNo, int item, CrosshairState crosshairState, int pass) {
        // Any orientation other than horizontal or vertical draws nothing.
        PlotOrientation orientation = plot.getOrientation();
        if (orientation == PlotOrientation.HORIZONTAL) {
            horizontal = true;
        } else if (orientation == PlotOrientation.VERTICAL) {
            horizontal = false;
        } else {
            return;
        }

        if (!(dataset instanceof HighLowDataset))
            throw new ClassCastException("This Renderer applicable only for HighLowOHLCDataset");
        HighLowDataset hlDataset = (HighLowDataset) dataset;
        HighLowDataSeries data = hlDataset.getSeries(seriesNo);
        // N is taken from the series; an index at or beyond it is skipped without drawing.
        final int N = data.size();
        if (item >= N)
            return;

        HighLowDataItem dataItem = data.get(item);
        // the style may reject items by their session
        //
        if (getStyle().skipsSession(dataItem.getSession())) return;
        boolean xStyled = style.isStyled();

        boolean specialData = isSpecial = data.isSpecial(dataItem);
        boolean lastItem = item == N - 1;
        // True only when at least two items follow: with N = 10, items 0 to 7 qualify but 8 and 9
        // do not.
        boolean hasOpen = item < N - 2;
        // A styled style drops special in-session items, except for the last two items of the
        // series.
        if (xStyled && hasOpen && dataItem.isInSession() && specialData) return;

        // dataset values
        //
        final double x = hlDataset.getXValue(seriesNo, item);
        double high = hlDataset.getHighValue(seriesNo, item);
        double low = hlDataset.getLowValue(seriesNo, item);
        double open = hlDataset.getOpenValue(seriesNo, item);
        double close = hlDataset.getCloseValue(seriesNo, item);
        final double volume = hlDataset.getAmount(seriesNo, item).doubleValue();

        // items with their own values take them instead of the dataset values
        //
        boolean ownValues = dataItem.hasOwnValues();
        // Items with their own values are drawn only when special; otherwise they are skipped
        // entirely.
        if (ownValues) {
            if (!specialData) {
                return;
            }
            high = dataItem.getStoredHigh();
            low = dataItem.getStoredLow();
            open = dataItem.getStoredOpen();
            close = dataItem.getStoredClose();
        } else if (lastItem && xStyled && !dataItem.isInSession()
                && getPricePlot().getChartSettings().isLastPriceTracking() && data.getShift() == 0) {
            TwsGraphSettings settings = data.getSettings();

            double refPrice = referencePrice(settings, yAxis);
            if (refPrice != Double.MAX_VALUE) {
                // move the last bar to the reference price
                //
                if ((close != refPrice) || (high < refPrice) || (low > refPrice)) {
                    close = refPrice;
                    high = Math.max(high, refPrice);
                    low = Math.min(low, refPrice);
                    dataItem = dataItem.getFutureItem();
                    dataItem.getPrices().set(open, close, high, low);
                }
            }
        }
        // This runs after any adjustment; one unset price skips the item before any width or paint
        // work.
        if (hasMissingValue(high, low, open, close)) return;
        updateBarWidth(dataArea, xAxis);

        // paints for the current item
        //
        fillPaint = getItemFillPaint(dataItem, specialData && xStyled);
        outlinePaint = getItemOutlinePaint(dataItem, specialData && xStyled);

        // set default outline paint by series color
        if (outlinePaint == null) outlinePaint = getSeriesPaint(seriesNo);

        // initialize parameters for using style specific draw methods
        boxPaint = getItemFillPaint(dataItem, false);
        wickPaint = getItemOutlinePaint(dataItem, false);
        if (wickPaint == null) wickPaint = getSeriesPaint(seriesNo); // fall back to the series paint
        drawBody(x, high, low, open, close, volume, plot, dataArea, xAxis, yAxis);

        // draw the overlay lines without antialiasing
        //
        Object prevHint = null;
        // When this is false, the body is drawn but the overlay, the entity and the last-item
        // marker are not.
        if (xStyled || hasOpen || dataItem.isInSession() || style.isOverlayForced()) {
            g2.setStroke(getItemStroke(seriesNo, item));
            prevHint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            // The previous hint is restored afterwards so later drawing keeps its antialiasing;
            // the stroke set above is not restored.
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            drawOverlay(g2);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, prevHint);
        } else return;

        // add chart entity
        if (style.getEntityInfo() != null && info != null) {
            addEntity(info.getOwner().getEntityCollection(), hlDataset, seriesNo, item);
        }

        // last item: the helper draws at the middle of high and low
        if (hlDataset.getMarkerCount(seriesNo) <= 0 || item != hlDataset.getItemCount(seriesNo) - 1) return;
        // The marker sits at the middle of the possibly adjusted high and low: high 10.5 and low 8
        // give 9.25.
        HighLowRenderHelper.drawLastItemMarker(g2, hlDataset, plot, dataArea, seriesNo, xAxis, yAxis, x, ((high != Double.MAX_VALUE ? high : 0.0) + (low != Double.MAX_VALUE ? low : 0.0)) / 2.0, data.getLabel(), palette.getMarkerPaint());
    }

    // override for store PlotRenderingInfo locally
    @Override
    public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea, XYPlot plot, XYDataset dataset, PlotRenderingInfo info) {
        // Stored before calling super, so the range markers drawn during this pass can use it.
        this.renderInfo = info;
        return super.initialise(g2, dataArea, plot, dataset, info);
    }

    // markers and grid lines are drawn by the helper

    @Override
    public void drawRangeMarker(Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea) {
        // Unlike the domain marker, the range marker also receives the stored rendering info.
        MarkerRenderHelper.drawRangeMarker(this, renderInfo, g2, plot, rangeAxis, marker, dataArea);
    }

    @Override
    public void drawDomainMarker(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea) {
        MarkerRenderHelper.drawDomainMarker(this, g2, plot, domainAxis, marker, dataArea);
    }

    @Override
    public void drawDomainGridLine(Graphics2D g2, XYPlot plot, ValueAxis axis, Rectangle2D dataArea, double value) {
        MarkerRenderHelper.drawDomainGridLine(this, g2, plot, axis, dataArea, value);
    }

    @Override
    public void drawRangeLine(Graphics2D g2, XYPlot plot, ValueAxis axis, Rectangle2D dataArea, double value, Paint paint, Stroke stroke) {
        MarkerRenderHelper.drawRangeLine(this, g2, plot, axis, dataArea, value, paint, stroke);
    }


    // render validation
    //

    // cache the bar width and half-width per data area
    //
    protected void updateBarWidth(Rectangle2D dataArea, ValueAxis domainAxis) {
        // A new rectangle with the same bounds still triggers recomputation, while the same object
        // changed in place does not.
        if (lastArea != dataArea) {
            lastArea = dataArea;
            barWidth = style.computeBarWidth(dataArea, domainAxis);
            halfBarWidth = barWidth / 2;
        }
    }

    // true if any of the values is not set (Double.MAX_VALUE)
    protected boolean hasMissingValue(double high, double low, double open, double close) {
        // Only the Double.MAX_VALUE sentinel counts as missing; NaN is not equal to it and passes.
        if (high == Double.MAX_VALUE
                || low == Double.MAX_VALUE
                || open == Double.MAX_VALUE
                || close == Double.MAX_VALUE)
            return true;
        return false;
    }

    /**
     * Adds an entity to the collection.
     *
     * @param entities  the entity collection being populated.
     * @param data      the dataset.
     * @param seriesNo  the series index.
     * @param itemNo    the item index.
     */
    protected void addEntity(EntityCollection entities, OHLCDataset data, int seriesNo, int itemNo) {
        // The entity collection may be absent (entity collection disabled), since drawItem only
        // checks that info is non-null; no entity is added then.
        if (entities == null)
            return;
        // The shape comes from the subclass and reflects the bar that drawBody just drew.
        entities.add(new HighLowEntity(style, getBarShape(), data, seriesNo, itemNo, null));
    }

    // get legend item for chart
    @Override
    public LegendItem getLegendItem(int datasetIndex, int seriesIndex) {
        XYPlot plot = getPricePlot();
        // The plot is null, for example after detach.
        if (plot == null) return null;
        return HighLowRenderHelper.createLegendItem(plot.getDataset(datasetIndex), seriesIndex, this);
    }

    // paint getters and setters
    @Override
    public Paint getSeriesPaint(int series) {
        return super.getSeriesPaint(series);
    }

    @Override
    public void setSeriesPaint(int series, Paint paint) {
        // Passes false as the notify flag, so no change event is fired.
        super.setSeriesPaint(series, paint, false);
    }

    public void setFillPaint(Paint paint) {
        // Stored on the palette; the fillPaint field is only the per-item paint set in drawItem.
        palette.setFillPaint(paint);
    }

    public Paint getFillPaint() {
        return palette.getFillPaint();
    }

    public void setOutlinePaint(Paint paint) {
        palette.setOutlinePaint(paint);
    }

    // direct access to the superclass marker drawing
    public void drawDomainMarkerSuper(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea) {
        // These call the JFreeChart drawing directly and bypass the overrides above that route to
        // MarkerRenderHelper.
        super.drawDomainMarker(g2, plot, domainAxis, marker, dataArea);
    }

    public void drawRangeMarkerSuper(Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea) {
        super.drawRangeMarker(g2, plot, rangeAxis, marker, dataArea);
    }

    public Paint getItemFillPaint(final HighLowDataItem item, boolean special) {
        return factory.getItemFillPaint(item, special);
    }

    public Paint getCandlePaint(double open, double close) {
        return factory.getCandlePaint(open, close);
    }

    public Paint getItemOutlinePaint(final HighLowDataItem item, boolean special) {
        return factory.getItemOutlinePaint(item, special);
    }

    @Override
    public Point2D calculateDomainMarkerTextAnchorPoint(Graphics2D g2, PlotOrientation orientation, Rectangle2D dataArea, Rectangle2D markerArea, RectangleInsets markerOffset, LengthAdjustmentType labelOffsetType, RectangleAnchor anchor) {
        return super.calculateDomainMarkerTextAnchorPoint(g2, orientation, dataArea, markerArea, markerOffset, labelOffsetType, anchor);
    }

    @Override
    public XYPlot getPlot() {
        // Goes through the PricePlot cast, so a plot of another type fails here.
        return getPricePlot();
    }

    @Override
    public StyleSettings getStyleSettings() {
        // The render style also serves as the style settings.
        return getStyle();
    }
}
