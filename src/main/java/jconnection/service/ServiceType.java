package jconnection.service;

/**
 * Kind of farm a service connection talks to.
 */
public enum ServiceType {
	NONE,
	MARKET_DATA,
	HISTORICAL_DATA
}
