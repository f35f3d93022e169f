package rallero;

import jccp.MarketDataType;

/**
 * Subscription that takes generic tick data. The feed tells it which server tag id serves it.
 */
public interface TorleRelListener {

    /** The server's tag id for the entry type (torlerel.TickSubscription keeps the TOP one). */
    void updateTopValue(int value, MarketDataType priceIndex);

    /** Called when the server assigns its tag id. */
    default void bindServerTag(int serverId, MarketDataType entryType) {
        updateTopValue(serverId, entryType);
    }
}
