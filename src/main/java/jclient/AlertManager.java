package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The session's alerts: each streamed price of a contract is checked against the active alerts on
 * its symbol; an alert whose level the price crosses is sounded once and leaves the active alerts.
 */
public class AlertManager {
	private final Session session;
	private final ActiveAlerts activeAlerts = new ActiveAlerts();
	private final Map<String, Double> lastPrices = new ConcurrentHashMap<String, Double>();

	public AlertManager() {
		this(null);
	}

	public AlertManager(Session session) {
		this.session = session;
	}

	public ActiveAlerts getActiveAlerts() {
		return activeAlerts;
	}

	public void addAlert(Alert alert) {
		activeAlerts.add(alert);
	}

	/** A new price of the symbol: triggers the alerts it crosses. */
	public void onPrice(String symbol, double price) {
		if (symbol == null || Double.isNaN(price) || price == Double.MAX_VALUE) {
			return;
		}
		Double previous = lastPrices.put(symbol, price);
		if (previous == null) {
			return;
		}
		for (Alert alert : activeAlerts.list()) {
			if (symbol.equals(alert.getSymbol()) && alert.isCrossed(previous, price)) {
				new AlertTriggerTask(new AlertFrameTriggerable(session, alert)).run();
				activeAlerts.remove(alert);
			}
		}
	}
}
