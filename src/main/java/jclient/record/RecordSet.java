package jclient.record;

import java.util.ArrayList;
import java.util.List;

/**
 * Records kept in two lists, primary and secondary, filled in batches (applyUpdate); its handler
 * takes the filtered batches of reject units.
 */
public class RecordSet {
	private final List<Object> primary = new ArrayList<Object>();
	private final List<Object> secondary = new ArrayList<Object>();
	private final Handler handler = new Handler(this);

	public synchronized List<Object> getPrimary() {
		return new ArrayList<Object>(primary);
	}

	public synchronized List<Object> getSecondary() {
		return new ArrayList<Object>(secondary);
	}

	static Handler getHandler(RecordSet set) {
		return set.handler;
	}

	/** Adds the batches; replace drops what the lists held first. */
	static void applyUpdate(RecordSet set, List first, List second, boolean replace) {
		synchronized (set) {
			if (replace) {
				set.primary.clear();
				set.secondary.clear();
			}
			if (first != null) {
				set.primary.addAll(first);
			}
			if (second != null) {
				set.secondary.addAll(second);
			}
		}
	}

	/** Takes a filtered batch into the set. */
	static class Handler {
		private final RecordSet set;

		Handler(RecordSet set) {
			this.set = set;
		}

		void handle(List primary, List secondary) {
			new RecordsTask(set, primary, secondary).run();
		}
	}
}
