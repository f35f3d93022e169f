package jclient;

import jclient.record.RecordChangeEnum;

/**
 * Listener of a record's changes: the three change events, and the record, the frozen state and
 * the price it asks its owner for.
 */
public abstract class RecordChangeListener {

    public abstract void recordChanged(RecordChangeEnum changeType, boolean ask);

    public abstract void recordChanged(int changeLabelType, RecordChangeEnum changeType);

    public abstract void recordChanged(RecordChangeEnum changeType, double ask, double bid);

    public abstract ErrorCodes getContract();

    public abstract boolean isFrozen();

    public abstract double getPrice();
}
