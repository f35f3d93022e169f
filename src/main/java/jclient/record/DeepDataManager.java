package jclient.record;

import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * The market depth of the session's rows (see ResetDeepSubscriptionTask, which unsubscribes the
 * shown deep books and subscribes them again).
 */
public class DeepDataManager {

	/** The rows whose deep books it serves (the manager itself). */
	public DeepDataManager getRecords() {
		return this;
	}

	public List<ErrorCodes> getItems() {
		return ClientApplication.getInstance().tickerRows().contracts();
	}

	static DeepDataManager contextOf(DeepDataManager manager) {
		return manager;
	}
}
