/*
 * DoubleFieldAccessor whose reads and writes go straight to the primary spread of the RecordData
 * passed to each call.
 */
package jclient.record;

import jclient.RecordData;

class PrimarySpreadAccessor extends DoubleFieldAccessor {
    
    PrimarySpreadAccessor(String id) {
        super(id);
    }
    @Override
    public double getValue(RecordData data) {
        return data.getPrimarySpread();
    }
    
    @Override
    public void setValue(RecordData data, double d) {
        data.setPrimarySpread(d);
    }    
}
