package feature.rss.reuters;

import feature.rss.ContractSet;

/**
 * Asks for older headlines of a page's contracts.
 */
public class MoreRequest extends CompletionLatch {

	MoreRequest(ContractSet page, String command, ContractSet contracts, DeadlockMonitor monitor) {
		super(page, command, contracts, monitor);
	}
}
