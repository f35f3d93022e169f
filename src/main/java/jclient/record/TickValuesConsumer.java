package jclient.record;

import jclient.TickValues;

/**
 * Takes the values of the generic ticks of a contract as they come.
 */
public interface TickValuesConsumer {
	void pushTickValues(TickValues ticks);
}
