package jclient.record;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.DataRecord;

/**
 * Questions and switches over the data records of a contract: whether any is active, and turning
 * them all on or off.
 */
class RecordManager {
	boolean anyActive(List<DataRecord> records) {
		AtomicBoolean flag = new AtomicBoolean();
		MarkFlagCallback callback = new MarkFlagCallback(this, flag);
		for (DataRecord r : records) {
			callback.call(r);
		}
		return flag.get();
	}

	void setMode(List<DataRecord> records, boolean on) {
		SetModeCallback callback = new SetModeCallback(this, on);
		for (DataRecord r : records) {
			callback.call(r);
		}
	}
}
