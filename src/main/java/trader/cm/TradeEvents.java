package trader.cm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import investment.analysis.Position2;

import jalrotor.AccountEntry;
import jalrotor.PortfolioListener;

/**
 * The account's trade events: executions go to the trade listeners, cash entries to the portfolio
 * listeners.
 */
public class TradeEvents {

	private final List<PortfolioListener> portfolioListeners = new CopyOnWriteArrayList<PortfolioListener>();
	private final List<TradeListener> tradeListeners = new CopyOnWriteArrayList<TradeListener>();
	private final AccountsHolder accounts = new AccountsHolder();

	public AccountsHolder getAccounts() {
		return accounts;
	}

	public void addPortfolioListener(PortfolioListener l) {
		portfolioListeners.add(l);
	}

	public void removePortfolioListener(PortfolioListener l) {
		portfolioListeners.remove(l);
	}

	public void addTradeListener(TradeListener l) {
		tradeListeners.add(l);
	}

	public void removeTradeListener(TradeListener l) {
		tradeListeners.remove(l);
	}

	public void fireExecution(Position2 execution) {
		for (TradeListener l : tradeListeners) {
			l.onExecution(execution);
		}
	}

	public void fireCash(AccountEntry entry) {
		for (PortfolioListener l : portfolioListeners) {
			l.onCashUpdate(entry);
		}
	}
}
