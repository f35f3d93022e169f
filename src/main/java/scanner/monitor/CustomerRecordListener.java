package scanner.monitor;

import java.util.HashSet;
import java.util.Set;

import jclient.RecordChange;
import jclient.record.RecordChangeEnum;
import jclient.record.RecordListener;

/**
 * Passes changes of the customer monitor records to the strategy.
 */
class CustomerRecordListener implements RecordListener {
	final CustomerMonitorStrategy owner;

	CustomerRecordListener(CustomerMonitorStrategy owner) {
		this.owner = owner;
	}

	public void onRecordsChanged(Set added, Set removed, Set changed) {
		Set all = new HashSet();
		all.addAll(added);
		all.addAll(removed);
		all.addAll(changed);
		onRecordsUpdated(all);
	}

	public void onRecordsUpdated(Set changed) {
		Set<RecordChangeEnum> fields = new HashSet<RecordChangeEnum>();
		for (Object o : changed)
			if (o instanceof RecordChangeEnum)
				fields.add((RecordChangeEnum) o);
		owner.onRecordsChanged(new RecordChange(fields));
	}
}
