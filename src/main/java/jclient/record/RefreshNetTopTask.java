/*
 * Logs a refresh, then tells each NewsDetailPanel listener of the owning NetPricingManager that
 * the net pricing configuration changed.
 */
package jclient.record;

class RefreshNetTopTask implements Runnable
{
    final NetPricingManager owner;

    RefreshNetTopTask( NetPricingManager owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        jutils.Logger.log( "Refresh net-top historical data clients");
        for (NewsDetailPanel l : NetPricingManager.listenersOf( owner))
            l.onNetPricingConfigChanged();
    }
}
