/*
 * Clears each visited record's subscription, then subscribes it again to TOP market data, passing
 * false and true as the flags.
 */
package jclient.record;

import jccp.MarketDataType;

import jclient.DataRecord;

class ResubscribeTopCallback implements jutils.Callback<DataRecord>
{
    final RecordBook owner;
    
    ResubscribeTopCallback( RecordBook owner) {
        this.owner = owner;
    }

    @Override
    public void call( DataRecord client) {
        client.clearSubscription();
        client.subscribe( false, MarketDataType.TOP, true);
    }

}
