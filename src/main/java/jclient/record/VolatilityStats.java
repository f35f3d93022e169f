package jclient.record;

/**
 * The volatilities of a contract the ticks report: historical (from ticks of that name or the
 * real-time volatility tag).
 */
public class VolatilityStats {
	private volatile double historicalVolatility = Double.MAX_VALUE;

	public double getHistoricalVolatility() {
		return historicalVolatility;
	}

	public void setHistoricalVolatility(double value) {
		historicalVolatility = value;
	}
}
