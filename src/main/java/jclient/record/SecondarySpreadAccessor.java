package jclient.record;

import jclient.RecordData;

class SecondarySpreadAccessor extends DoubleFieldAccessor {
    
    SecondarySpreadAccessor(String id) {
        super(id);
    }
    @Override
    public double a(RecordData data) {
        return data.xc();
    }
    
    @Override
    public void a(RecordData data, double d) {
        data.D(d);
    }    
}
