/*
 * Callback that writes the value fixed at construction into each RecordData it is applied to,
 * through setDoubleAmount.
 */
package jclient.record;

import jclient.RecordData;
import jutils.Callback;

class ApplyDoubleSetter implements Callback<RecordData> {
    
    final double value;
    final RecordEditor target;
    
    ApplyDoubleSetter(RecordEditor target, double d) {
        this.target = target;
        this.value = d;
    }
    
    public void apply(RecordData data) {
        data.setDoubleAmount(value);
    }
}
