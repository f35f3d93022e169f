package jclient.record;

import java.util.List;

import jclient.MarketContext;

/**
 * Sets one state on the market contexts of a table's records.
 */
class RecordTable {
	void setState(List<MarketContext> contexts, int state) {
		IntSetter setter = new IntSetter(this, state);
		for (MarketContext c : contexts) {
			setter.accept(c);
		}
	}
}
