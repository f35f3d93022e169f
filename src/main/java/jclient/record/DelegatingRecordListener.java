/*
 * RecordChangeListener that ignores all three change notifications. It answers contract, frozen
 * state and price by asking the owning UpdateColumnsTask on each call, so its answers follow that
 * task's current state.
 */
package jclient.record;

import jclient.ErrorCodes;
import jclient.RecordChangeListener;

class DelegatingRecordListener extends RecordChangeListener {
    
    final UpdateColumnsTask owner;
    
    DelegatingRecordListener(UpdateColumnsTask owner) {
        this.owner = owner;
    }

    @Override
    public void recordChanged(RecordChangeEnum changeType, boolean ask) {
    }

    @Override
    public void recordChanged(int changeLabelType, RecordChangeEnum changeType) {
    }

    @Override
    public void recordChanged(RecordChangeEnum changeType, double ask, double bid) {
    }

    @Override
    public ErrorCodes getContract() {
        return owner.getRecord();
    }

    @Override
    public boolean isFrozen() {
        return owner.isFrozen();
    }

    @Override
    public double getPrice() {
        return owner.getMarketPrice();
    }
}
