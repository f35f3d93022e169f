package jclient.record;

import jclient.RecordData;

/**
 * Reads and writes one double field of RecordData under the given id.
 */
class PrimarySpreadAccessor extends DoubleFieldAccessor {
    
    PrimarySpreadAccessor(String id) {
        super(id);
    }
    @Override
    public double a(RecordData data) {
        return data.wc();
    }
    
    @Override
    public void a(RecordData data, double d) {
        data.C(d);
    }    
}
