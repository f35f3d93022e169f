/*
 * Exposes a DataRecord's primary integer as a tagged int accessor, reading and writing that field
 * on the record given.
 */
package jclient.record;

import jclient.DataRecord;

class IntRecordAccessor extends TaggedIntAccessor
{
    IntRecordAccessor( String tag) {
        super( tag);
    }

    @Override
    public int getIntValue( DataRecord client) {
        return client.getPrimaryInt();
    }
    
    @Override
    public void setIntValue( DataRecord client, int value) {
        client.setPrimaryInt( value);
    }

}
