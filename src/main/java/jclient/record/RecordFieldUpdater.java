package jclient.record;

import java.util.List;

import jclient.MarketRecord;

/**
 * Writes one value to every market record of a list: the quantity or the display value.
 */
class RecordFieldUpdater {
	void applyQuantity(List<MarketRecord> records, double quantity) {
		QuantityUpdater action = new QuantityUpdater(this, quantity);
		for (MarketRecord r : records) {
			action.execute(r);
		}
	}

	void applyDisplayValue(List<MarketRecord> records, double value) {
		DoubleValueSetter action = new DoubleValueSetter(this, value);
		for (MarketRecord r : records) {
			action.execute(r);
		}
	}
}
