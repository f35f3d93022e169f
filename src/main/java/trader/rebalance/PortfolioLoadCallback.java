/*
 * Copies the loaded portfolio targets into the window model's rebalance data, then refreshes the
 * portfolio view once after all entries are copied.
 */
package trader.rebalance;

import java.util.Iterator;

import jalrotor.models.ResultCallback;

import trader.rebalance.data.CurrencyAmount;

class PortfolioLoadCallback implements ResultCallback {
	final AccountsLoadCallback parent;

	PortfolioLoadCallback(AccountsLoadCallback parent) {
		this.parent = parent;
	}

	public void onPortfolioLoaded(PortfolioTargets pt) {
		Iterator it = pt.getKeys().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			CurrencyAmount ca = pt.getEntry(key);
			// Entries that are null or still carry the unknown marker are skipped, so they never
			// overwrite a value that is already stored.
			if (ca != null && ca.isSet())
				parent.frame.getModel().getRebalanceData()
						.putEntry(key, ca);
		}

		parent.frame.getPortfolioView().refresh();
	}

	public void execute(Object result) {
		onPortfolioLoaded((PortfolioTargets) result);
	}
}
