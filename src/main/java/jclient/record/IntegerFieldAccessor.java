/*
 * Int accessor bound to a quote record's int field: reads come from getIntField and writes go
 * straight to setIntField, with no conversion.
 */
package jclient.record;

import jclient.QuoteRecord;

class IntegerFieldAccessor extends IntFieldAccessor {
    IntegerFieldAccessor(String description) {
    	super(description);
    }
    
    @Override
    public int getIntValue(QuoteRecord record) {
        return record.getIntField();
    }
    
    @Override
    public void setIntValue(QuoteRecord record, int val) {
    	record.setIntField(val);
    }
}
