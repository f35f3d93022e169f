/*
 * Switches each visited DataRecord to RecordMode.ON when constructed with true, or to
 * RecordMode.OFF when constructed with false.
 */
package jclient.record;

import jclient.DataRecord;
import jclient.RecordMode;

class SetModeCallback implements jutils.Callback<DataRecord>
{
    final boolean flag;
    final RecordManager owner;


    SetModeCallback( RecordManager owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void call( DataRecord client) {
        client.setMode( flag ? RecordMode.ON : RecordMode.OFF);
    }

}
