/*
 * Sets a shared AtomicBoolean to true when a visited DataRecord is active; nothing here clears it,
 * so it stays true once set.
 */
package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.DataRecord;

class MarkFlagCallback implements jutils.Callback<DataRecord>
{
    final RecordManager owner;
    final AtomicBoolean flag;
    
    MarkFlagCallback( RecordManager owner, AtomicBoolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void call( DataRecord client) {
        if (client.isActive())
        {
            flag.set( true);
        }
    }

}
