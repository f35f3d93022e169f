package rallero;

import jccp.MarketDataType;

/**
 * Subscription that takes generic tick data. The feed tells it which server tag id serves it.
 */
public interface TorleRelListener {

    /** Called when the server assigns its tag id; listeners that key by local tag ignore it. */
    default void bindServerTag(int serverId, MarketDataType entryType) {
    }
}
