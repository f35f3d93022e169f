package jclient.record;

import java.util.List;

import jclient.RecordData;

/**
 * Writes an amount or a double amount to every record data of a list.
 */
class RecordEditor {
	void setAmount(List<RecordData> records, double amount) {
		ApplyAmountSetter setter = new ApplyAmountSetter(this, amount);
		for (RecordData d : records) {
			setter.call(d);
		}
	}

	void setDoubleAmount(List<RecordData> records, double amount) {
		ApplyDoubleSetter setter = new ApplyDoubleSetter(this, amount);
		for (RecordData d : records) {
			setter.call(d);
		}
	}
}
