package feature.rss.reuters;

import feature.rss.ContractSet;
import feature.rss.NewsStore;

/**
 * Asks for the past headlines of a page's contracts; the page's status is kept in the store.
 */
public class HistoricRequest extends CompletionLatch {

	private final NewsStore store;
	private final String recordId;

	HistoricRequest(ContractSet page, String command, ContractSet contracts, DeadlockMonitor monitor, NewsStore store, String recordId) {
		super(page, command, contracts, monitor);
		this.store = store;
		this.recordId = recordId;
	}
}
