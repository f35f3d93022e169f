package feature.rss.reuters;

import feature.rss.ContractSet;
import feature.rss.NewsStore;

/**
 * Searches the headlines of a page's contracts (or of all contracts) for a text.
 */
public class TextSearchRequest extends CompletionLatch {

	private final String searchQuery;
	private final boolean searchAll;
	private final NewsStore store;
	private final String recordId;

	TextSearchRequest(ContractSet page, String command, ContractSet contracts, DeadlockMonitor monitor, String searchQuery, boolean searchAll, NewsStore store, String recordId) {
		super(page, command, contracts, monitor);
		this.searchQuery = searchQuery;
		this.searchAll = searchAll;
		this.store = store;
		this.recordId = recordId;
	}
}
