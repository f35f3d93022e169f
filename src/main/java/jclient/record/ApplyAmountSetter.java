/*
 * Callback that writes the amount fixed at construction into each RecordData it is applied to,
 * through setAmount.
 */
package jclient.record;

import jclient.RecordData;
import jutils.Callback;

class ApplyAmountSetter implements Callback<RecordData> {
    
    final double value;
    final RecordEditor target;
    
    ApplyAmountSetter(RecordEditor target, double d) {
        this.target = target;
        this.value = d;
    }
    
    public void apply(RecordData data) {
        data.setAmount(value);
    }
}
