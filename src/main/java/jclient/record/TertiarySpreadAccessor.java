/*
 * DoubleFieldAccessor whose reads and writes go straight to the tertiary spread of the RecordData
 * passed to each call.
 */
package jclient.record;

import jclient.RecordData;

class TertiarySpreadAccessor extends DoubleFieldAccessor {
    
    TertiarySpreadAccessor(String id) {
        super(id);
    }
    @Override
    public double getValue(RecordData data) {
        return data.getTertiarySpread();
    }
    
    @Override
    public void setValue(RecordData data, double d) {
        data.setTertiarySpread(d);
    }    
}
