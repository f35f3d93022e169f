package jfix;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import talrenex.AccountGroupSpec;

/**
 * A request for summary values (by tag, e.g. NetLiquidation) of the accounts of a group.
 */
public class AccountSummaryRequest extends FixRequest {

	private final AccountGroupSpec spec;
	private final List<String> tags;

	public AccountSummaryRequest(AccountGroupSpec spec, String[] tags) {
		this.spec = spec;
		this.tags = Collections.unmodifiableList(Arrays.asList(tags));
	}

	public AccountGroupSpec getSpec() {
		return spec;
	}

	public List<String> getTags() {
		return tags;
	}

	/** A subscribed request keeps its answers coming; one that is not ends it. */
	public void setSubscribed(boolean subscribed) {
		setSubscribe(subscribed);
	}
}
