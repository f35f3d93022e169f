package talrenex;

/**
 * Hears the trades of the trade context: the ones it already holds when the listener is posted
 * (remembered), then each new one.
 */
public interface TradeListener {

	void onTrade(Trade trade, boolean isRemembered);
}
