package jclient.record;

import jclient.RecordData;

/**
 * Reads and writes one double field of RecordData under the given id.
 */
class TertiarySpreadAccessor extends DoubleFieldAccessor {
    
    TertiarySpreadAccessor(String id) {
        super(id);
    }
    @Override
    public double a(RecordData data) {
        return data.X();
    }
    
    @Override
    public void a(RecordData data, double d) {
        data.w(d);
    }    
}
