/*
 * For each visited record, clears its top, last, depth and tick data, then requests
 * TorleRelType.ALL for it.
 */
package jclient.record;

import jclient.DataRecord;

class SubscribeAllCallback implements jutils.Callback<DataRecord>
{
    final RecordBook owner;
    
    SubscribeAllCallback( RecordBook owner) {
        this.owner = owner;
    }

    @Override
    public void call( DataRecord client) {
        client.resetTopData();
        client.resetLastData();
        client.resetDepthData();
        client.resetTickData();
        client.requestTorleRel( torlerel.TorleRelType.ALL);
    }

}
