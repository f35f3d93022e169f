/*
 * Exposes a DataRecord's secondary integer as a tagged int accessor, reading and writing that
 * field on the record given.
 */
package jclient.record;

import jclient.DataRecord;

class SecondaryIntRecordAccessor extends TaggedIntAccessor
{
    SecondaryIntRecordAccessor( String tag) {
        super( tag);
    }

    @Override
    public int getIntValue( DataRecord client) {
        return client.getSecondaryInt();
    }
    
    @Override
    public void setIntValue( DataRecord client, int value) {
        client.setSecondaryInt( value);
    }

}
