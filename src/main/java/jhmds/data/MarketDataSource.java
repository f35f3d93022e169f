package jhmds.data;

/**
 * Where the ticks a tape shows come from: live market data or historical queries.
 */
public interface MarketDataSource {
}
