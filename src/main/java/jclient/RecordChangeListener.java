package jclient;

import jclient.record.RecordChangeEnum;

/**
 * Listener of a record's changes: the three change events, and the record, the frozen state and
 * the price it asks its owner for.
 */
public abstract class RecordChangeListener {

    public abstract void a(RecordChangeEnum changeType, boolean ask);

    public abstract void a(int changeLabelType, RecordChangeEnum changeType);

    public abstract void a(RecordChangeEnum changeType, double ask, double bid);

    public abstract ErrorCodes s();

    public abstract boolean t();

    public abstract double u();
}
