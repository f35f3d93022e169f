package jtable.overline;

/**
 * What an overline above a table row shows.
 */
public enum OverlineDataType {
	MARKET_DATA
}
