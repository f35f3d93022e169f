/*
 * Contract for a source that reports whether it is enabled and supplies tickers.
 */
package jcolumn;

public interface TickerSource {
	
	public boolean isEnabled();
	
	public torlerel.Ticker[] getTickers();

}
