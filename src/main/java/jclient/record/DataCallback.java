/*
 * On market data for an item, queues a ResetSubscriptionTask for it on the session of the owning
 * task's NetPricingManager.
 */
package jclient.record;

import jclient.ErrorCodes;

class DataCallback implements MarketDataConsumer
{
    final ResubscribeNetTopTask owner;

    DataCallback( ResubscribeNetTopTask owner) {
        this.owner = owner;
    }

    @Override
    public void onMarketData( ErrorCodes item) {
        NetPricingManager.sessionOf( owner.owner).execute(
                new ResetSubscriptionTask( this, item));
    }
}
