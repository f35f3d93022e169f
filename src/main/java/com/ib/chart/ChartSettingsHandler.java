package com.ib.chart;

import belvalio.chart.TwsChartSettings;

import solleza.settings.DurationLimits;

/**
 * Checks the settings a chart settings window accepts: one query of the chart must fit the
 * service's limits, a bar no longer than the period and not more of them than the service gives
 * for that bar size.
 */
public class ChartSettingsHandler
{
	/** The reason the settings are refused, null when they are accepted. */
	public String check( TwsChartSettings settings)
	{
		String step = settings.getStep() != null ? settings.getStep() : ChartWindow.DEFAULT_STEP;
		long bar = barSeconds( step);
		if ( bar <= 0 )
			return "Unknown bar size " + step;
		long period = settings.getTimePeriod().getDuration() / 1000L;
		if ( bar > period )
			return "The bar size " + step + " is longer than the period " + settings.getTimePeriod();
		if ( period > DurationLimits.getMaxSeconds( (int) bar, false) )
			return "The period " + settings.getTimePeriod() + " is too long for bars of " + step;
		return null;
	}

	/** The seconds of a bar size such as "30 secs", "5 mins", "1 hour" or "1 day"; 0 when unreadable. */
	static long barSeconds( String step)
	{
		String[] p = step.trim().split( "\\s+");
		if ( p.length != 2 )
			return 0;
		long count;
		try
		{
			count = Long.parseLong( p[0]);
		}
		catch ( NumberFormatException e )
		{
			return 0;
		}
		String unit = p[1].toLowerCase();
		long seconds = unit.startsWith( "sec") ? 1 : unit.startsWith( "min") ? 60 : unit.startsWith( "hour") ? 3600
				: unit.startsWith( "day") ? 86400 : unit.startsWith( "week") ? 604800 : 0;
		return count * seconds;
	}
}
