/*
 * Base FilterNode whose ready, close and disconnect callbacks do nothing until a subclass
 * overrides them.
 */
package rallero;

import obtator.jconnection.DisconnectReason;

public abstract class AbstractMarketDataListener implements FilterNode {

    public void onReady() {}

    public void onClose() {}

    public void onDisconnected(DisconnectReason disconnectReason) {}
}
