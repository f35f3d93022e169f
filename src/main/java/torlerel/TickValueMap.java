/*
 * Hashtable that, when handed another TickValueMap as a ValueConsumer value, takes in that map's
 * entries.
 */
package torlerel;

import java.util.Hashtable;

import jclient.record.ValueConsumer;

public class TickValueMap extends Hashtable implements ValueConsumer {
	public void copyFrom(TickValueMap that) {
		putAll(that);
	}



	public ValueConsumer withType(Class requiredType) {
		return null;
	}

	public void accept(Object value) {
		// A value that is not a TickValueMap throws ClassCastException. Entries are merged in, so
		// existing keys missing from the value remain.
		copyFrom((TickValueMap)value);
	}

}
