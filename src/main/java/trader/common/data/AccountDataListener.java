package trader.common.data;

import jalrotor.AccountEntry;

/**
 * Hears of the account data: a refresh of all of it, and a change of one account's entry.
 */
public interface AccountDataListener {

	void onRefresh();

	void onAccountChanged(AccountEntry entry);
}
