package talrenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import investment.analysis.ContractDetails;

import jclient.CashBalanceValues;
import jclient.ClientApplication;
import jclient.Position;
import jclient.PositionRequestManager;

/**
 * The cash and positions of an account, a model (by its key) or a group of accounts, as the
 * server last sent them. Double.MAX_VALUE is a value not known.
 */
public class AccountPortfolio {

	private final List<String> keys = new ArrayList<String>();

	public AccountPortfolio(List<String> keys) {
		this.keys.addAll(keys);
	}

	public List<String> getKeys() {
		return keys;
	}

	/** The cash in the currency over the accounts; unknown when none of them holds that currency. */
	public double getCashBalance(String currency) {
		double total = 0;
		boolean known = false;
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			CashBalanceValues values = ClientApplication.getInstance().getAccountInfo().getCashBalances(it.next()).get(currency);
			if (values != null && CashBalanceValues.getCashBalance(values) != Double.MAX_VALUE) {
				total += CashBalanceValues.getCashBalance(values);
				known = true;
			}
		}
		return known ? total : Double.MAX_VALUE;
	}

	/**
	 * The value of the positions in the contract: quantity times price times multiplier, at the
	 * average cost while the price is not known.
	 */
	public double getPositionValue(int conid, ContractDetails details) {
		double total = 0;
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			Map<String, Position> held = PositionRequestManager.getInstance().getPositions(it.next());
			Position position = held.get(details.getSymbol());
			if (position == null) {
				continue;
			}
			double price = details.getPrice() == Double.MAX_VALUE ? position.getAverageCost() : details.getPrice();
			total += position.getSize() * price * (details.getMultiplier() > 0 ? details.getMultiplier() : 1);
		}
		return total;
	}

	private final java.util.List<CompletionListener> completionListeners = new java.util.concurrent.CopyOnWriteArrayList<CompletionListener>();
	private volatile boolean loaded;

	/** Asks for the positions of the accounts; the listeners are told once all came. */
	public void load() {
		java.util.Set specs = new java.util.HashSet();
		for (String key : keys) {
			specs.add(new jalrotor.def.AccountSpec(key));
		}
		loaded = false;
		jclient.PositionRequestManager.getInstance().load(specs, new feature.optionhedger.write.PositionRequest(specs, new LoadDone(this)));
	}

	public void addListener(CompletionListener listener) {
		completionListeners.add(listener);
		if (loaded) {
			listener.onComplete();
		}
	}

	private static class LoadDone implements feature.optionhedger.write.LoadListener {
		private final AccountPortfolio portfolio;

		LoadDone(AccountPortfolio portfolio) {
			this.portfolio = portfolio;
		}

		public void onLoaded() {
			portfolio.loaded = true;
			for (CompletionListener listener : portfolio.completionListeners) {
				listener.onComplete();
			}
		}
	}
}
