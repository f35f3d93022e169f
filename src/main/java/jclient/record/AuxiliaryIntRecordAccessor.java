/*
 * Exposes a DataRecord's auxiliary integer as a tagged int accessor, reading and writing that
 * field on whichever record is passed.
 */
package jclient.record;

import jclient.DataRecord;

class AuxiliaryIntRecordAccessor extends TaggedIntAccessor
{
    AuxiliaryIntRecordAccessor( String tag) {
        super( tag);
    }

    @Override
    public int getIntValue( DataRecord client) {
        return client.getAuxiliaryInt();
    }
    
    @Override
    public void setIntValue( DataRecord client, int value) {
        client.setAuxiliaryInt( value);
    }

}
