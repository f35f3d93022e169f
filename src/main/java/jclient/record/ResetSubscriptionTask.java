/*
 * Clears an item's top and delayed-top market data and its consumer, and asks for a fresh update
 * when the record is active and not paused. It then notifies the record's listeners and clears the
 * session's pending reset flag.
 */
package jclient.record;

import jccp.MarketDataType;

import jclient.ErrorCodes;

class ResetSubscriptionTask implements Runnable
{
    final ErrorCodes item;

    final DataCallback owner;

    ResetSubscriptionTask( DataCallback owner, ErrorCodes item) {
        this.owner = owner;
        this.item = item;
    }


    @Override
    public void run() {
        final RecordBook book2 = item.getBook();
        book2.getMarketData().reset( MarketDataType.TOP);
        book2.getMarketData().reset( MarketDataType.DELAYED_TOP);
        book2.setConsumer( null);

        // Inactive or paused records are only notified; no update is requested for them.
        if (item.getRecord().isActive()) {
            if (!item.getRecord().isPaused()) {
                book2.getController().update( false, false);
            }
        }
        item.getRecord().notifyChanged();

        jutils.Logger.log( "Reset data subscription - subscribe again for " + item.getSymbol());

        // The pending flag is cleared only after the resubscribe has been issued.
        NetPricingManager.sessionOf( owner.owner.owner).getResetState().setPending( false);
    }
}
