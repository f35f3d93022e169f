package jclient.record;

import jclient.MarketContext;
import jutils.Logger;

/**
 * Represents futures margin requirements.
 * This is an immutable class that holds margin information for both
 * intraday and overnight scenarios, with initial and maintenance margin levels.
 * <p>
 * Margin values of {@link Double#MAX_VALUE} indicate unset values.
 */
public class FuturesMargins
{
	/**
	 * All four fields are final and set only in the constructor, so an instance never changes
	 * after construction.
	 */
	private final double intradayInit;
	private final double intradayMaint;
	private final double overnightInit;
	private final double overnightMaint;

	/**
	 * Returns the intraday initial margin as a formatted string.
	 *
	 * @return formatted intraday initial margin, or empty string if unset
	 */
	public String intradayInitText()
	{
		return formatValue(intradayInit);
	}

	/**
	 * Returns the intraday maintenance margin as a formatted string.
	 *
	 * @return formatted intraday maintenance margin, or empty string if unset
	 */
	public String intradayMaintText()
	{
		return formatValue(intradayMaint);
	}

	/**
	 * Returns the overnight initial margin as a formatted string.
	 *
	 * @return formatted overnight initial margin, or empty string if unset
	 */
	public String overnightInitText()
	{
		return formatValue(overnightInit);
	}

	/**
	 * Returns the overnight maintenance margin as a formatted string.
	 *
	 * @return formatted overnight maintenance margin, or empty string if unset
	 */
	public String overnightMaintText()
	{
		return formatValue(overnightMaint);
	}

	/**
	 * Constructs a new FuturesMargins instance.
	 *
	 * @param intradayInit intraday initial margin requirement
	 * @param intradayMaint intraday maintenance margin requirement
	 * @param overnightInit overnight initial margin requirement
	 * @param overnightMaint overnight maintenance margin requirement
	 */
	public FuturesMargins(double intradayInit,
		double intradayMaint, double overnightInit, double overnightMaint)
	{
		this.intradayInit = intradayInit;
		this.intradayMaint = intradayMaint;
		this.overnightInit = overnightInit;
		this.overnightMaint = overnightMaint;
	}

	/**
	 * Checks if any margin value is set (differs from {@link Double#MAX_VALUE}).
	 *
	 * @return {@code true} if at least one of the four margin values is set
	 */
	public boolean isSet()
	{
		// The record counts as set if any one of the four margins differs from MAX_VALUE; it is
		// unset only when all four hold the marker.
		return intradayInit != Double.MAX_VALUE || intradayMaint != Double.MAX_VALUE
			|| overnightInit != Double.MAX_VALUE || overnightMaint != Double.MAX_VALUE;
	}

	/**
	 * Approximate equality check for double values using a small epsilon.
	 *
	 * @param a first value
	 * @param b second value
	 * @return {@code true} if the values are approximately equal
	 */
	private boolean approxEquals(double a, double b)
	{
		double eps = 1e-9;
		return Logger.equalsWithin(a, b, eps);
	}

	/**
	 * Formats a margin value for display.
	 *
	 * @param value the margin value
	 * @return formatted string, or empty string if value is unset
	 */
	private String formatValue(double value)
	{
		double unset = Double.MAX_VALUE;
		// Exact comparison works because MAX_VALUE is stored unchanged as a marker, not computed.
		// Set values get two decimals, so 1234.5 becomes "1234.50". String.format uses the default
		// locale, so the decimal separator may vary.
		return value == unset ? "" : String.format("%.2f", Double.valueOf(value));
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		if (this == obj)
		{
			result = true;
		}
		else if (obj instanceof FuturesMargins)
		{
			FuturesMargins other = (FuturesMargins) obj;
			result = (approxEquals(intradayInit, other.intradayInit))
				&& (approxEquals(intradayMaint, other.intradayMaint))
				&& (approxEquals(overnightInit, other.overnightInit))
				&& (approxEquals(overnightMaint, other.overnightMaint));
		}
		return result;
	}

	@Override
	public int hashCode()
	{
		// Each field is truncated toward zero before summing, so 1.2, 1.9, 2.0 and 3.7 give
		// 1+1+2+3 = 7. An unset field casts to Integer.MAX_VALUE, and the int sum wraps around.
		return (int) intradayInit + (int) intradayMaint + (int) overnightInit
			+ (int) overnightMaint;
	}

	@Override
	public String toString()
	{
		// Unset values go to MarketContext.formatNumber unchanged instead of being blanked as the
		// *Text accessors do.
		String result = "FuturesMargins: intradayInit=" + MarketContext.formatNumber(intradayInit)
			+ ", intradayMaint=" + MarketContext.formatNumber(intradayMaint)
			+ ", overnightInit=" + MarketContext.formatNumber(overnightInit)
			+ ", overnightMaint=" + MarketContext.formatNumber(overnightMaint);
		return result;
	}
}
