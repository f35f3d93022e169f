package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The accounts the server named at the login: the one list that the account, advisor and model
 * code read under their several names.
 */
public class AccountManager {
	private final List<String> accounts = new ArrayList<String>();

	private final Groups groups = new Groups();

	/** The advisor's account groups. */
	public Groups getGroups() {
		return groups;
	}

	public boolean isKnownAccount(String a0) {
		return accounts.contains(a0);
	}

	/** Takes the server's list, "," between the accounts. */
	public synchronized void setAccounts(String serverAccounts) {
		accounts.clear();
		if (serverAccounts != null) {
			for (String a : serverAccounts.split(",")) {
				if (a.trim().length() > 0)
					accounts.add(a.trim());
			}
		}
	}

	private final java.util.Map<String, jfix.AccountData> data = new java.util.HashMap<String, jfix.AccountData>();

	/** The models of a server's account; null for an account the server did not name. */
	public synchronized jfix.AccountData getAccountData(String account) {
		if (!accounts.contains(account))
			return null;
		jfix.AccountData d = data.get(account);
		if (d == null) {
			d = new jfix.AccountData(account, ClientApplication.getInstance()::send);
			data.put(account, d);
		}
		return d;
	}

	private final portfolio.PortfolioModel portfolioModel = new portfolio.PortfolioModel();

	/** The values the server reports for the positions' contracts. */
	public portfolio.PortfolioModel getPortfolioModel() {
		return portfolioModel;
	}

	/** The models are read again at the next request. */
	public synchronized void refresh() {
		for (jfix.AccountData d : data.values())
			d.invalidate();
	}

	/** A read-only session changes no models. */
	public boolean isRestricted() {
		return Session.instance().isReadOnly();
	}

	private final java.util.Set<String> restrictedAccounts = java.util.concurrent.ConcurrentHashMap.newKeySet();

	/** The account may not trade restricted contracts: a read-only session, or an account marked so. */
	public boolean isRestricted(String accountId) {
		return isRestricted() || (accountId != null && restrictedAccounts.contains(accountId));
	}

	public void setRestricted(String accountId, boolean restricted) {
		if (restricted)
			restrictedAccounts.add(accountId);
		else
			restrictedAccounts.remove(accountId);
	}

	public synchronized List getAll() {
		return Collections.unmodifiableList(new ArrayList<String>(accounts));
	}

	public List getAccounts() {
		return getAll();
	}

	public List accountIds() {
		return getAll();
	}

	public AccountManager getAccountList() {
		return this;
	}

	public AccountManager model() {
		return this;
	}

	private final trader.cm.AccountModels models = new trader.cm.AccountModels();
	private final java.util.List<jalrotor.AccountObserver> observers = new java.util.concurrent.CopyOnWriteArrayList<jalrotor.AccountObserver>();

	/** The accounts are known once the server named them. */
	public synchronized boolean isLoaded() {
		return !accounts.isEmpty();
	}

	/** Account listeners are told through the application's account notifier. */
	public void addListener(jalrotor.AccountListener listener) {
		ClientApplication.getInstance().getAccountNotifier().addListener(listener);
	}

	public void removeListener(jalrotor.AccountListener listener) {
		ClientApplication.getInstance().getAccountNotifier().removeListener(listener);
	}

	/** Observers are account listeners too; they are kept apart to be taken off together. */
	public void addObserver(jalrotor.AccountObserver observer) {
		observers.add(observer);
		addListener(observer);
	}

	public void removeObserver(jalrotor.AccountObserver observer) {
		observers.remove(observer);
		removeListener(observer);
	}

	public trader.cm.AccountModels getModels() {
		return models;
	}
}
