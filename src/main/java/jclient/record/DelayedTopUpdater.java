/*
 * Runnable that walks a list of TopDataRejectUnit entries. When updateDelayed is set, it adds each
 * entry as a reject through the owner's b(owner).f().Z().c() chain. In every case it marks
 * DELAYED_TOP inactive on the market data state of the entry's key. Each element must cast to
 * TopDataRejectUnit.
 */
package jclient.record;

import java.util.List;

import jccp.MarketDataType;

class DelayedTopUpdater implements Runnable {
    
    final List items;
    final DelayedDataManager owner;
    final boolean updateDelayed;
    
    DelayedTopUpdater(DelayedDataManager owner, List items, boolean updateDelayed) {
        this.owner = owner;
        this.items = items;
        this.updateDelayed = updateDelayed;
    }
    
    public void run() {
        for (Object o : items) {
            TopDataRejectUnit rj = (TopDataRejectUnit) o;
            if (updateDelayed) {
                DelayedDataManager.b(owner).f()
                        .Z()
                        .c()
                        .addReject(rj);
            }
            rj.getKey().getMarketDataState()
                    .setActive(MarketDataType.DELAYED_TOP, false);
        }
    }
    
    
}
