package jclient.record;

import solleza.IHmdsDataClient$DelayedState;

/**
 * The market data record behind a chart source: whether its contract's data may be served delayed.
 */
public interface RecordProcessor {

    IHmdsDataClient$DelayedState getDelayedState();
}
