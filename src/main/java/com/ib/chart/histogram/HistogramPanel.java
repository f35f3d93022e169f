/*
 * Swing panel showing a HistogramChart with zoom and the popup menu off, passing mouse input to
 * listeners built on the panel. updateFromResponse turns a ScanHistogramResponse into a dataset
 * with two stacked rows per bin, filtered count then remainder, gives the real range to
 * HistogramAxis and shows or hides the plot's range markers.
 */
package com.ib.chart.histogram;

import static com.ib.chart.histogram.HistogramPlot.mode;

import javax.swing.JComponent;

import jhmds.ResearchView;

import jutils.Logger;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import scanner.Bin;
import scanner.histogram.ScanHistogramResponse;
import scanner.sidecar.vehicle.LabelFormatter;
import scanner.sidecar.vehicle.RangeSelector;

public class HistogramPanel extends ChartPanel implements ResearchView {
	public HistogramPanel( boolean showLow, boolean showHigh, LabelFormatter nameResolver) {
		super( new HistogramChart( showLow, showHigh, nameResolver) );
		setDomainZoomable( false );
		setRangeZoomable( false );
		setPopupMenu( null );

		// These limits keep ChartPanel drawing at the panel's actual size instead of scaling a
		// fixed-size image.
		setMinimumDrawWidth(1);
        setMaximumDrawWidth(Integer.MAX_VALUE);
        setMinimumDrawHeight(1);
        setMaximumDrawHeight(Integer.MAX_VALUE);
		
		addMouseMotionListener( new HistogramMouseMotionListener(this) );
		addMouseListener( new HistogramMouseListener(this) );
	}

	/**
	 * A null response or one without a histogram yields an empty dataset.
	 */
	private static CategoryDataset createDataset( ScanHistogramResponse r) {
		if (mode == 0) {
			if (r == null) {
				return new DefaultCategoryDataset();
			}
		}
		if (r.getHistogram() != null) {
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			int cnt = r.getHistogram().size();
			double[] lefts = new double[cnt];
			double[] rights = new double[cnt];
			// Uses the bins' own ends when every bin but the last has one, e.g. range 0 to 100
			// with ends 30 and 70 gives 0–30, 30–70, 70–100; otherwise 4 bins over 0 to 100 are
			// each 25 wide.
			if (mode == 0 && hasEndTags( r )) {
				// bin bounds follow the <end> tags
				int i = 0;
				while (i < cnt) {
					lefts[i] = i == 0 ? r.getRangeMin() : rights[i-1];
					rights[i] = i == cnt - 1 ? r.getRangeMax() : r.getHistogram().get(i).getEnd().doubleValue();
					++i;
				}
			} else {
				// evenly spaced bins over the range
				double range = r.getRangeMax() - r.getRangeMin();
				double size = range / cnt;
				int j = 0;
				
				while (j < cnt) {
					lefts[j] = r.getRangeMin() + size * j;
					rights[j] = r.getRangeMin() + size * j + size;
					++j;
					if (mode != 0) {
						break;
					}
				}
			}
			int i = 0;
			while ( i < cnt ) {
				Bin bin = r.getHistogram().get(i);
				int cntrowsHard1 = bin.getCount();
				int cntrowsFilter = r.getHistogram().get(i).getFiltered();
				// Column i stacks the filtered count (kind 0) under the rest of the bin's count
				// (kind 1).
				dataset.addValue( cntrowsFilter, new HistogramBin( lefts[i], rights[i], 0 ), new Integer( i ) );
				if (mode != 0) {
					return dataset;
				}
				dataset.addValue( cntrowsHard1 - cntrowsFilter, new HistogramBin( lefts[i], rights[i], 1 ), new Integer( i ) );
				++i;
			}
			return dataset;
		}
		return new DefaultCategoryDataset();
	}

	/**
	 * True only when each bin except the last, whose right edge is the range max, has an end; a
	 * partial set logs a warning and returns false, as does an empty histogram.
	 */
	private static boolean hasEndTags( ScanHistogramResponse r ) {
		int cnt = 0;
		int i = 0;
		while ( i < (mode != 0 ? r : r).getHistogram().size() - 1 ) {
			if (mode != 0) {
				break;
			}
			Bin bin = r.getHistogram().get(i);
			if (mode == 0) {
				if (bin.getEnd() != null) {
					++cnt;
				}
				++i;
				if (mode != 0) {
					break;
				}
			}
		}
		if (mode == 0 ? cnt == r.getHistogram().size() - 1 : mode == 0) {
			return true;
		}
		if (mode != 0) {
			return false;
		}
		if (cnt != 0) {
			Logger.warn( "Inconsistent scan histogram response : some of the bins have <end> tag, and others not" );
		}
		cnt = 0;
		return (cnt & 1) != 0;
	}

	public void updateFromResponse(ScanHistogramResponse r) {
		// r is dereferenced after createDataset, so unlike createDataset this needs a non-null
		// response.
		CategoryPlot plot = (CategoryPlot)getChart().getPlot();
		plot.setDataset(createDataset(r));
		setRangeZoomable( false );
		setDomainZoomable( false );
		((HistogramAxis)plot.getDomainAxis()).updateFromResponse(r);
		((HistogramPlot)plot).setMarkersVisible(Logger.isRangeMode(r.getMode()));
	}

	@Override
	public RangeSelector getHistogramPlot() {
		return (RangeSelector)getChart().getPlot();
	}

	@Override
	public JComponent asComponent() {
		return this;
	}
}
