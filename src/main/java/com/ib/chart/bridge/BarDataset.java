package com.ib.chart.bridge;

import java.util.Date;

import org.jfree.data.xy.DefaultHighLowDataset;

import solleza.data.HighLowDataItem;
import solleza.data.HighLowDataSeries;

/**
 * The bars of one chart row: JFreeChart's high-low data with the row's series of bars, each bar
 * ending where the next begins (the last one bar's span after its start).
 */
public class BarDataset extends DefaultHighLowDataset implements HighLowDataset
{
	private final HighLowDataSeries series;

	public BarDataset( String label, Date[] dates, double[] high, double[] low, double[] open, double[] close, double[] volume)
	{
		super( label, dates, high, low, open, close, volume);
		series = new HighLowDataSeries( null, label);
		for ( int i = 0; i < dates.length; i++ )
		{
			long start = dates[i].getTime();
			long end = i + 1 < dates.length ? dates[i + 1].getTime() : start + getBarMillis();
			HighLowDataItem item = new HighLowDataItem( start, end);
			item.set( open[i], high[i], low[i], close[i], volume[i]);
			series.add( item);
		}
	}

	/** The time between the first two bars, 0 with fewer bars. */
	public long getBarMillis()
	{
		return getItemCount( 0) > 1 ? (long) (getXValue( 0, 1) - getXValue( 0, 0)) : 0L;
	}

	public HighLowDataSeries getSeries( int series)
	{
		return this.series;
	}

	public Number getAmount( int series, int item)
	{
		return getVolume( series, item);
	}

	/** A row with bars marks its last bar at the plot's edge. */
	public int getMarkerCount( int series)
	{
		return this.series.size() > 0 ? 1 : 0;
	}
}
