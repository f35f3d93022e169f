/*
 * DoubleFieldAccessor whose reads and writes go straight to the secondary spread of the RecordData
 * passed to each call.
 */
package jclient.record;

import jclient.RecordData;

class SecondarySpreadAccessor extends DoubleFieldAccessor {
    
    SecondarySpreadAccessor(String id) {
        super(id);
    }
    @Override
    public double getValue(RecordData data) {
        return data.getSecondarySpread();
    }
    
    @Override
    public void setValue(RecordData data, double d) {
        data.setSecondarySpread(d);
    }    
}
