/*
 * ArrayList of TransferRequests that tells the aggregator's host about each request before storing
 * it; add routes through addRecord, so a non-TransferRequest element throws ClassCastException.
 */
package portfolio.model;

import java.util.ArrayList;

import jfix.TransferRequest;

class RecordList extends ArrayList {
    final OrderAggregator owner;
    
    RecordList(final OrderAggregator owner) {
        this.owner = owner;
    }
    
    public boolean addRecord(final TransferRequest request) {
        OrderAggregator.getHost(this.owner).onRequestAdded(request);
        return super.add(request);
    }
    
    @Override
    public boolean add(final Object o) {
        return this.addRecord((TransferRequest)o);
    }
}
