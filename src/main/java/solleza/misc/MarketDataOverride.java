package solleza.misc;

/**
 * A market data setting a query client puts in place of the session's own.
 */
public interface MarketDataOverride
{
}
