package portfolio.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jfix.FixEvent;
import jfix.PositionReport;

import jutils.Logger;

/**
 * Follows one account for a model: the server's events about it, its orders and its cash position
 * per currency. What arrives is handled later on the event thread.
 */
class AccountWatcher {

	private final String account;
	private final List events = new ArrayList();
	private final List orders = new ArrayList();
	private final Map currencyPositions = new LinkedHashMap();

	AccountWatcher(String account) {
		this.account = account;
	}

	void onEvent(FixEvent event) {
		Logger.runLater(new EventTask(this, event));
	}

	void onPositionReport(PositionReport report) {
		Logger.runLater(new ModelUpdateTask(this, report));
	}

	void onOrders(List orders) {
		Logger.runLater(new OrderListTask(this, orders));
	}

	/** An event about another account is not this watcher's. */
	static void processEvent(AccountWatcher watcher, FixEvent event) {
		if (watcher.account.equals(event.getAccount())) {
			watcher.events.add(event);
		}
	}

	void handleCurrencyPositions(PositionReport report) {
		if (account.equals(report.getAccount())) {
			currencyPositions.put(report.getCurrency(), Double.valueOf(report.getPosition()));
		}
	}

	/** The orders now working for the account, in place of those known before. */
	static void processOrders(AccountWatcher watcher, List orders) {
		watcher.orders.clear();
		watcher.orders.addAll(orders);
	}

	List getEvents() {
		return events;
	}

	List getOrders() {
		return orders;
	}

	/** The account's position in the currency; 0 when none was reported. */
	double getCurrencyPosition(String currency) {
		Double position = (Double) currencyPositions.get(currency);
		return position == null ? 0 : position.doubleValue();
	}
}
