package jclient;

import jfix.SecurityType;

/**
 * A contract as the risk feed reads it: id, symbol, type, currency (and a currency pair's counter
 * currency), multiplier, bond quote and generic ticks.
 */
public interface IBMarketRule {

	int getConid();

	String getSymbol();

	SecurityType getSecType();

	String getCurrency();

	String getCounterCurrency();

	int getMultiplier();

	BondQuote getBondQuote();

	torlerel.TorleRelSet getGenericTicks();
}
