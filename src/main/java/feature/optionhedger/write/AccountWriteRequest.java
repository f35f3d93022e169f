package feature.optionhedger.write;

import java.util.Set;

/**
 * The accounts whose positions the write options window waits for.
 */
public class AccountWriteRequest {

	final WriteOptions owner;
	final Set accounts;

	AccountWriteRequest(WriteOptions owner, Set accounts) {
		this.owner = owner;
		this.accounts = accounts;
	}
}
