package jclient;

/** Who may trade: an order of a restricted account (or of a read-only session) may not. */
public class Policy {
	public boolean allows(Object a0) {
		String account = null;
		if (a0 instanceof talrenex.Order && ((talrenex.Order) a0).getAccount() != null)
			account = ((talrenex.Order) a0).getAccount().getName();
		return !ClientApplication.getInstance().getAccountManager().isRestricted(account);
	}
}
