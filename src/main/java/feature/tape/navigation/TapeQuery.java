package feature.tape.navigation;

import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.TimeSalesRange;
import com.ib.chart.timesales.TimeSalesView;

import solleza.settings.SeriesSetting;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * Represents a query for time and sales data with various parameters.
 * 
 * This class encapsulates all parameters needed to define a time and sales
 * data query, including chart context, time period, series information,
 * and various data sources.
 */
public class TapeQuery {

	/** The chart context for this query */
	private ErrorCodes chartContext = null;

	/** The type of market data being requested */
	private MarketDataType dataType = null;

	/** The time period for the time and sales data */
	private TimeSalesRange timeSalesRange = null;

	/** The chart settings for this query */
	private TwsChartSettings chartSettings = null;

	/** The source of time and sales data */
	private TimeSalesView tickSource = null;

	/** The series for collecting tick data */
	private TickSink tickSeries = null;

	/** The record source for this query */
	private FilterEntry recordSource = null;

	/**
	 * Gets the chart context for this query.
	 * 
	 * @return the chart context
	 */
	public ErrorCodes getChartContext() {
		return chartContext;
	}

	/**
	 * Gets the type of market data being requested.
	 * 
	 * @return the market data type
	 */
	public MarketDataType getDataType() {
		return dataType;
	}

	/**
	 * Gets the time period for the time and sales data.
	 * 
	 * @return the time and sales period
	 */
	public TimeSalesRange getTimeSalesRange() {
		return timeSalesRange;
	}

	/**
	 * Gets the chart settings for this query.
	 * 
	 * @return the TWS chart settings
	 */
	public TwsChartSettings getChartSettings() {
		return chartSettings;
	}

	/**
	 * Gets the graph settings for this query.
	 * 
	 * @return the TWS graph settings
	 */
	public TwsGraphSettings getGraphSettings() {
		// Throws NullPointerException while no chart settings have been set.
		return chartSettings.getGraphSettings();
	}

	/**
	 * Gets the source of time and sales data.
	 * 
	 * @return the time and sales view
	 */
	public TimeSalesView getTickSource() {
		return tickSource;
	}

	/**
	 * Gets the tick series for collecting data.
	 * 
	 * @return the tick series
	 */
	public TickSink getTickSeries() {
		return tickSeries;
	}

	/**
	 * Gets the record source.
	 * 
	 * @return the filter entry
	 */
	public FilterEntry getRecordSource() {
		return recordSource;
	}

	/**
	 * Gets the filter settings of the query: its graph settings' filter state and parameters.
	 * 
	 * @return the TWS graph settings
	 */
	public TwsGraphSettings getFilterSettings() {
		return getGraphSettings();
	}

	/**
	 * Sets the chart context for this query.
	 * 
	 * @param chartContext the chart context to set
	 */
	public void setChartContext(ErrorCodes chartContext) {
		this.chartContext = chartContext;
	}

	/**
	 * Sets the type of market data being requested.
	 * 
	 * @param dataType the market data type to set
	 */
	public void setDataType(MarketDataType dataType) {
		this.dataType = dataType;
	}

	/**
	 * Sets the time period for the time and sales data.
	 * 
	 * @param timeSalesRange the time and sales period to set
	 */
	public void setTimeSalesRange(TimeSalesRange timeSalesRange) {
		this.timeSalesRange = timeSalesRange;
	}

	/**
	 * Sets the chart settings for this query.
	 * 
	 * @param chartSettings the TWS chart settings to set
	 */
	public void setChartSettings(TwsChartSettings chartSettings) {
		this.chartSettings = chartSettings;
	}

	/**
	 * Sets the source of time and sales data.
	 * 
	 * @param tickSource the time and sales view to set
	 */
	public void setTickSource(TimeSalesView tickSource) {
		this.tickSource = tickSource;
	}

	/**
	 * Sets the tick series for collecting data.
	 * 
	 * @param tickSeries the tick series to set
	 */
	public void setTickSeries(TickSink tickSeries) {
		this.tickSeries = tickSeries;
	}

	/**
	 * Sets the record source.
	 * 
	 * @param recordSource the filter entry to set
	 */
	public void setRecordSource(FilterEntry recordSource) {
		this.recordSource = recordSource;
	}

	/**
	 * Creates a copy of this query with new settings.
	 * 
	 * @param settings the settings to apply to the copy
	 * @return a new TapeQuery instance with the specified settings
	 */
	public TapeQuery copyWithSettings(final SeriesSetting settings) {
		TapeQuery result = new TapeQuery();
		result.chartContext = this.chartContext;
		result.dataType = this.dataType;
		result.timeSalesRange = this.timeSalesRange;

		// Without chart settings the copy keeps null settings, and the given series setting is
		// ignored.
		if (this.chartSettings != null) {
			result.chartSettings = this.chartSettings.copy();
			// The id is set again explicitly so that the copy keeps the original's id.
			result.chartSettings.setId(this.chartSettings.getId());

			// The copied series list is cleared before the new setting is added, leaving exactly
			// one series, which is also made active.
			result.chartSettings.getGraphSettings().getSeriesSettings().getItems().clear();
			result.chartSettings.getGraphSettings().getSeriesSettings().getItems().add(settings);

			result.chartSettings.getGraphSettings().setActiveSetting(settings);
		}

		result.tickSource = this.tickSource;
		result.tickSeries = this.tickSeries;
		result.recordSource = this.recordSource;

		return result;
	}

	/**
	 * Returns a string representation of this query.
	 * 
	 * @return a string containing the query parameters
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("TapeQuery: ");
		// Throws NullPointerException when no time and sales range has been set.
		sb.append("timeSalesPeriod = " + timeSalesRange.toString());
		return sb.toString();
	}

}
