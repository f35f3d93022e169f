package trader.cm;

import jclient.ClientApplication;

/**
 * The account models of the accounts the server named.
 */
public class AccountModels {

	/** The model of a known account, else null. */
	public AccountModel find(String account) {
		ClientApplication app = ClientApplication.getInstance();
		return account != null && app.getAccountManager().isKnownAccount(account) ? new AccountModel(account) : null;
	}

	/** The model of the account the client shows. */
	public AccountModel getDefault() {
		return new AccountModel(ClientApplication.getInstance().getAccountId());
	}
}
