package feature.market.efp;

/**
 * Who asks for basis point computations: the quote rows, or the API server's market data.
 */
public enum BasisPointsComputationUsage {
	QUOTE,
	API_MARKET_DATA
}
