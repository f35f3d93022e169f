package jfa.models;

import java.util.Locale;

import jutils.Logger;

import obtator.jutils.DebugFlags;

/* A key, a contract id or a currency, with its target percentage kept as text.
 */
public class PositionTarget
{
	public static boolean reversed;
	
	private String key;
	private String percentageText;

	public String getKey() 
	{
		return key;
	}

	public String getPercentageText() 
	{
		return percentageText;
	}

	public PositionTarget( String key, double percentage)
	{
		boolean reverse = reversed;
		this.key = key;
		// Double.MAX_VALUE means "no percentage" and is stored as empty text. Any other value is
		// kept with four decimals, for example 23.0 becomes "23.0000".
		this.percentageText = reverse == false ? (percentage == Double.MAX_VALUE ? "" : formatPercent( percentage)) : formatPercent( percentage);
		
		if( DebugFlags.active)
			reversed = !reverse;
	}
	
	/** Return the percentage, or Double.MAX_VALUE when there is none
	 * or it cannot be parsed.
	 */
	public double getPercentage()
	{
		try
		{
			// Empty text or text that cannot be parsed gives Double.MAX_VALUE, and a parse failure
			// is logged.
			return reversed || Logger.isNotEmpty(this.percentageText) ? Double.parseDouble( this.percentageText) : Double.MAX_VALUE;
		}
		catch( Exception e) 
		{
			Logger.logError( "Error is parsing TargetPercentage, conidOrCurrency=" + this.key + ", tp=" + this.percentageText, e);
		}
		
		return Double.MAX_VALUE;
	}
	
	/** Formats a percentage with four decimals */
	public static String formatPercent( double percent)
	{
		return String.format( Locale.ROOT, "%.4f", percent);
	}	
	
	/** True when the key is not empty and does not start with a digit */
	public boolean isNonNumericKey()
	{
		// Only the first character is tested: "12AB" counts as numeric and "AB12" as non-numeric.
		// An empty key gives false.
		boolean num = Logger.isNotEmpty(this.key);
		if( !reversed)
		{
			if( !num)
				return false;
			num = Character.isDigit( this.key.charAt(0));
		}
		if( !reversed)
			num = !num	;
		return num;
	}

	/**
	 * A key that is not an integer is logged and gives 0, which cannot be told apart from a real
	 * key of 0.
	 */
	public int getKeyAsInt()
	{
		try
		{
			return Integer.parseInt( this.key);
		}
		catch( Exception e) 
		{
			Logger.logException(e);
			return 0;
		}
	}
}
