package feature.tape.data;

/**
 * Where a tape row came from.
 */
public enum TapeFeedType {
	HISTORICAL_TICK, REALTIME_TICK
}
