package feature.algotrader.movingaverages;

/**
 * Receives the values of the moving average it registered for.
 */
public interface MovingAverageListener {
	void updateValue(double value);

	void unregisterAverage(String movingAverageId);
}
