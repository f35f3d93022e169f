package trader.configuration.data;

/**
 * The kinds of window settings that are stored on their own.
 */
public enum ConfigType {
	MODEL_BALANCE,
	N,
	NEWSREAD,
	REBALANCE,
	SIDECAR,
	TIME_SALES
}
