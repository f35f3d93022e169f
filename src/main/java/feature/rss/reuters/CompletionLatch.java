package feature.rss.reuters;

import feature.rss.ContractSet;

/**
 * A queued news request of a page: the command it sends for the page's contracts.
 */
public class CompletionLatch {

	private final ContractSet page;
	private final String command;
	private final ContractSet contracts;
	private final DeadlockMonitor monitor;

	CompletionLatch(ContractSet page, String command, ContractSet contracts, DeadlockMonitor monitor) {
		this.page = page;
		this.command = command;
		this.contracts = contracts;
		this.monitor = monitor;
	}
}
