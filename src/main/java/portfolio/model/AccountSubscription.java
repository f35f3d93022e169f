/*
 * Starts two contract lookups for an account and queues sinks until the outcome is known. The
 * lookups use the account id joined to the user id, once in each order. A successful lookup
 * arrives in onSelected, which hands the loading to a PairsLoader on a background thread. The
 * static accessors let the helper classes raise the failure count, store the found contract and
 * drain the sinks that are still waiting.
 */
package portfolio.model;

import static portfolio.model.PositionsTransferWizard.skipChecks;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;
import jclient.LookupContext;
import jclient.LookupResponse;
import jclient.selectmenu.ContractLookup;

import jsecdef.ContractDescription;
import jsecdef.ContractSelectionListener;

/** Looks up the contract of an account and passes it to the waiting sinks. */
class AccountSubscription implements ContractSelectionListener {

	private final String						accountName;
	private ErrorCodes								connection;
	private final List<SubscriptionSink>	pendingRequests	= new ArrayList<SubscriptionSink>();
	private int									requestCount;

	public AccountSubscription(String accountId) {
		this.accountName = accountId;

		// Both references join the account id and the session's user id with a dot, in opposite
		// orders: account A1 and user U give A1.U and U.A1.
		final String suffix = ModelsContext.getSession().getUserId();

		subscribe(accountId + "." + suffix);
		subscribe(suffix + "." + accountId);
	}

	public SubscriptionSink bindTo(SubscriptionSink event) {
		// A sink is answered at once when the outcome is already known. Otherwise it waits in
		// pendingRequests. When skipChecks is set, every sink waits.
		if (!skipChecks) {
			// both lookups have failed
			if (requestCount == 2) {
				event.onNotFound(accountName);
				return event;
			}
			if (connection != null) {
				event.onFound(accountName, connection);
				return event;
			}
		}

		pendingRequests.add(event);

		return event;
	}

	private void subscribe(final String reference) {
		ContractLookup.lookup(reference, null, this, new CurrencyLookupFailure(this, reference));
	}

	public void onSelected(LookupResponse response, ContractDescription ticket, LookupContext convViewer) {
		PairsLoader handler = new PairsLoader(this, ticket);

		ModelsContext.getClient().runInBackground(handler);
	}

	public Window getParentWindow() {
		return null;
	}

	/**
	 * Each call moves the count toward 2, which bindTo takes to mean that both lookups failed.
	 */
	static int incrementUsage(AccountSubscription subscription) {
		return ++subscription.requestCount;
	}

	static List getPendingRequests(AccountSubscription subscription) {
		return subscription.pendingRequests;
	}

	static String getAccountName(AccountSubscription subscription) {
		return subscription.accountName;
	}

	static ErrorCodes setConnection(AccountSubscription subscription, ErrorCodes contract) {
		return subscription.connection = contract;
	}

	static ErrorCodes getConnection(AccountSubscription subscription) {
		return subscription.connection;
	}
}
