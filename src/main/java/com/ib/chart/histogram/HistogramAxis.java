/*
 * Domain axis that labels bin edges instead of every category. refreshTicks takes the base ticks,
 * whose labels come from createLabel, and keeps text only on ticks flagged by buildTickFlags: the
 * first and last, which show the real range stored by updateFromResponse, and recursively chosen
 * middles. drawCategoryLabels rebuilds the same flags, draws each label at its category's left
 * edge with a short gray mark on flagged ticks, and records label entities for tooltips. The
 * static mode field from HistogramPlot switches both between paths.
 */
package com.ib.chart.histogram;

import static com.ib.chart.histogram.HistogramPlot.mode;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import veldaren.sidecar.SidecarWindow;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryTick;
import org.jfree.chart.axis.ExtendedCategoryAxis;
import org.jfree.chart.entity.CategoryLabelEntity;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.text.TextBlock;
import org.jfree.text.TextFragment;
import org.jfree.text.TextLine;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleEdge;

import scanner.histogram.ScanHistogramResponse;
import scanner.sidecar.vehicle.LabelFormatter;

public class HistogramAxis extends ExtendedCategoryAxis {
	/**
	 * Formats bin lower bounds and the range ends into label text.
	 */
	private final LabelFormatter nameResolver;
	/**
	 * buildTickFlags divides by divisions minus 2, so a value of 2 would divide by zero.
	 */
	private final int divisions;
	
	/**
	 * Shown on the first and last ticks; both stay 0 until updateFromResponse runs.
	 */
	private double rangeStart;
	private double rangeEnd;

	public HistogramAxis(LabelFormatter nameResolver, int divisions) {
		super(null);
		this.nameResolver = nameResolver;
		this.divisions = divisions;
		setSubLabelFont( SidecarWindow.FONT.deriveFont( 9.f ) );
		setSubLabelPaint( Color.WHITE );
		setTickLabelFont( SidecarWindow.FONT.deriveFont( 9.f ) );
		setTickMarksVisible( true );
	}

	/**
	 * Builds a one-line label of the category's formatted lower bound on the top edge, or on the
	 * bottom edge when mode is 0; any other edge or a missing bin gives an empty block.
	 */
	@Override
	protected TextBlock createLabel(Comparable category, float width, RectangleEdge edge, Graphics2D g2) {
		TextBlock b = new TextBlock();
		String label = getLabelText(category);
		if (label != null && (edge == RectangleEdge.TOP || (mode == 0 && edge == RectangleEdge.BOTTOM))) {
			TextLine line1 = new TextLine();
			TextFragment content = new TextFragment(label, getSubLabelFont(), getSubLabelPaint());
			line1.addFragment(content);
			b.addLine(line1);
		}
		
		return b;
	}

	/**
	 * Categories are Integer bin indexes and each bin adds two dataset rows, so category i's first
	 * row key is at 2*i, e.g. category 3 reads row 6.
	 */
	private String getLabelText(Comparable category) {
		HistogramBin bin = (HistogramBin)((CategoryPlot)getPlot()).getDataset().getRowKeys().get(((Integer)category).intValue() * 2);
		if (bin == null) {
			return null;
		} else {
			return nameResolver.format(bin.getLowerBound());
		}
	}
	
	@Override
	public AxisState draw(Graphics2D g2, double cursor, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge, PlotRenderingInfo plotState) {
		return super.draw(g2, cursor, plotArea, dataArea, edge, plotState);
	}
	
    /**
     * The flags are rebuilt from the same tick count refreshTicks used, so tick marks land on the
     * ticks that kept text.
     */
    @Override
	protected AxisState drawCategoryLabels(Graphics2D g2, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge, AxisState state, PlotRenderingInfo plotState) {

        if (state == null) {
            throw new IllegalArgumentException("Null 'state' argument.");
        }

        // With tick labels hidden, returns without moving the cursor, so no band is reserved.
        if (mode == 0) {
        	if (!isTickLabelsVisible()) {
        		return state;
        	}
        }
        
        List ticks = refreshTicks(g2, state, plotArea, edge);
        state.setTicks(ticks);
        int index = 0;
        Iterator iterator = ticks.iterator();
        List markers = buildTickFlags(ticks.size(), divisions);
        while (true) {
        	if (!iterator.hasNext()) {
                break;
            }
        	CategoryTick tick = (CategoryTick) iterator.next();
            g2.setFont(getTickLabelFont(tick.getCategory()));
            g2.setPaint(getTickLabelPaint(tick.getCategory()));
            CategoryLabelPosition position = getCategoryLabelPositions().getLabelPosition(edge);
            double x0 = 0.0D;
            double x1 = 0.0D;
            double y0 = 0.0D;
            double y1 = 0.0D;
            x0 = getCategoryStart(index, ticks.size(), dataArea, edge);
            x1 = getCategoryEnd(index, ticks.size(), dataArea, edge);
            y0 = state.getCursor() + getCategoryLabelPositionOffset();
            y1 = y0 + state.getMax();
            Rectangle2D area = new Rectangle2D.Double(x0, y0, x1 - x0, y1 - y0);
            Point2D anchorPoint = RectangleAnchor.coordinates(area, position.getCategoryAnchor());
            // Shifts the anchor left by half the category width so the label sits on the bin's
            // lower edge, e.g. a category from x 100 to 120 with a centred anchor at 110 draws at
            // 100.
            anchorPoint.setLocation( anchorPoint.getX() - (x1-x0) / 2, anchorPoint.getY() );
            TextBlock label = tick.getLabel();
            if (mode != 0) {
            	return state;
            }
            if (mode == 0) {
            	if (markers.get(index) == Boolean.TRUE) {
            		// The flag is true only for the last tick, whose mark drawTickMark moves 4
            		// pixels right.
            		this.drawTickMark(g2, anchorPoint, iterator.hasNext() ^ (mode == 0));
            	}
            	label.draw(g2, (float)anchorPoint.getX(), (float)anchorPoint.getY() - 1, position.getLabelAnchor(), (float)anchorPoint.getX(), (float)anchorPoint.getY(), position.getAngle());
            }
            // Bounds are measured at the anchor and become a label entity when the owner collects
            // entities.
            Shape hotspot = label.calculateBounds(g2, (float)anchorPoint.getX(), (float)anchorPoint.getY(), position.getLabelAnchor(), (float)anchorPoint.getX(), (float)anchorPoint.getY(), position.getAngle());
            if (mode == 0) {
                if ((plotState != null) && (plotState.getOwner() != null) && (plotState.getOwner().getEntityCollection() != null)) {
                    EntityCollection entities = plotState.getOwner().getEntityCollection();
                    String tooltip = getCategoryLabelToolTip(tick.getCategory());
                    entities.add(new CategoryLabelEntity(tick.getCategory(), hotspot, tooltip, null));
                }
                ++index;

            }
            if (mode == 0) {
            	continue;
            }
            break;
        }
        // Moves past the label band, whose height refreshTicks fixes at 7 in mode 0.
        state.cursorDown(state.getMax() + getCategoryLabelPositionOffset());
        return state;
    }

	/**
	 * Draws a 1-pixel gray vertical line from 4 to 2 pixels above the anchor, then restores the
	 * caller's paint and stroke.
	 */
	private void drawTickMark(Graphics2D g2, Point2D anchorPoint, boolean longTick) {
		Paint pp = g2.getPaint();
		g2.setPaint( Color.GRAY );
		
		Stroke s = g2.getStroke();
		g2.setStroke( new BasicStroke(1.0f) );
		
		int x=(int) anchorPoint.getX()+(mode == 0?(longTick?4:0):0);

		if (mode == 0) {
			g2.drawLine( x, (int) anchorPoint.getY() - 4, x, (int) anchorPoint.getY() - 2 );
			
			g2.setPaint( pp );
			g2.setStroke( s );
		}
	}
	
	@Override
	public List refreshTicks(Graphics2D g2, AxisState state, Rectangle2D dataArea, RectangleEdge edge) {
		List oldTicks = super.refreshTicks(g2, state, dataArea, edge);
		if (mode == 0) {
			if (oldTicks.isEmpty()) {
				return oldTicks;
			}
			// Fixed label band height, independent of measured label sizes.
			state.setMax( 7 );
		}
		
        List ticks = new ArrayList(oldTicks.size());
        List markers = mode != 0 ? oldTicks : buildTickFlags(oldTicks.size(), divisions);
        for (int i = 0; i < oldTicks.size(); i++) {
        	CategoryTick oldTick = (CategoryTick) oldTicks.get(i);
        	// Each old label needs at least one line, which createLabel gives only on a matching
        	// edge when the category has a bin.
        	Font font = oldTick.getLabel().getLastLine().getFirstTextFragment().getFont();
        	Paint paint = oldTick.getLabel().getLastLine().getFirstTextFragment().getPaint();
        	// unmarked ticks get an empty label
        	TextBlock label = new TextBlock();
        	if (mode == 0) {
            	// The first flagged tick shows rangeStart, the last rangeEnd, middle ones keep
            	// their bin's lower bound; unflagged ticks keep the empty block.
            	if (markers.get(i) == Boolean.TRUE) {
	        		if (i == 0) {
	    	        	label = new TextBlock();
	        			label.addLine( new TextLine(nameResolver.format(rangeStart), font, paint) );
	        		} else if (i != oldTicks.size() - 1) {
		        		label = oldTick.getLabel();
		        	} else {
		        		label = new TextBlock();
			        	label.addLine( new TextLine( nameResolver.format(rangeEnd), font, paint) );
		        	}
            	}
	        	ticks.add( new CategoryTick(oldTick.getCategory(), label, oldTick.getLabelAnchor(), oldTick.getRotationAnchor(), oldTick.getAngle()) );
        	}
	        if (mode != 0) {
	        	break;
	        }
        }
        return ticks;
    }

	// Recursively marks the middle of every span wider than dist.
	private void selectTicks(List res, int l, int r, int dist) {
		// Stops once a span is no wider than dist. With 20 ticks and 6 divisions dist is 5: spans
		// 0–20, 0–10 and 11–20 flag 10, 5 and 15.
		if (mode == 0 && r - l <= dist) {
            return;
        }
        int mid = mode == 0 ? (l + r) / 2 : (r - l) / dist;
        res.set( mid, Boolean.TRUE);
        selectTicks(res, l, mid, dist);
        selectTicks(res, mid + 1, r, dist);
	}

	/**
	 * Every index starts false, selectTicks flags spaced middles, then the first and last are
	 * forced true. When size is below divisions minus 2, dist is 0 and every tick is flagged, e.g.
	 * size 3 flags all three.
	 */
	private List buildTickFlags(int size, int divisions) {
		if (size == 0) {
			return new ArrayList();
		}
        List tmp = new ArrayList();
        int index = 0;
        while (true) {
        	if (index >= size ) {
        		break;
            }
        	tmp.add( Boolean.FALSE );
        	++index;
        	if (mode != 0) {
        		return tmp;
            }
	        if (mode != 0) {
	        	break;
	        }
        }

        selectTicks(tmp, 0, size, size / (divisions - 2));
        
        tmp.set( 0, Boolean.TRUE);
        tmp.set( size-1, Boolean.TRUE);
        
        return tmp;
	}
	
	/**
	 * The next refreshTicks reads these for the end labels.
	 */
	public void updateFromResponse(ScanHistogramResponse response) {
		rangeStart = response.getRealMin();
		rangeEnd = response.getRealMax();
	}
}
