package jclient;

import java.util.ArrayList;
import java.util.List;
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
	private final Map<String, jclient.record.AlertManager> alarms = new ConcurrentHashMap<String, jclient.record.AlertManager>();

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

	/** The symbols with triggered alerts. */
	public java.util.Set<String> alarmedSymbols() {
		return alarms.keySet();
	}

	/** The alarms of the symbol's triggered alerts, null before one triggered. */
	public jclient.record.AlertManager getAlarms(String symbol) {
		return alarms.get(symbol);
	}

	/**
	 * A new price of the contract: a crossed alert goes to the alarms of its symbol, and the
	 * contract's record is bound to them through their record source.
	 */
	public void onPrice(ErrorCodes contract, double price) {
		for (Alert alert : onPrice(contract.getSymbol(), price)) {
			jclient.record.AlertManager holder = alarms.computeIfAbsent(alert.getSymbol(), s -> new jclient.record.AlertManager());
			holder.trigger(alert);
			holder.getAlarms().source().bind(contract.getRecord());
		}
	}

	/** A new price of the symbol: triggers the alerts it crosses, and returns them. */
	public List<Alert> onPrice(String symbol, double price) {
		List<Alert> crossed = new ArrayList<Alert>();
		if (symbol == null || Double.isNaN(price) || price == Double.MAX_VALUE) {
			return crossed;
		}
		Double previous = lastPrices.put(symbol, price);
		if (previous == null) {
			return crossed;
		}
		for (Alert alert : activeAlerts.list()) {
			if (symbol.equals(alert.getSymbol()) && alert.isCrossed(previous, price)) {
				new AlertTriggerTask(new AlertFrameTriggerable(session, alert)).run();
				activeAlerts.remove(alert);
				crossed.add(alert);
			}
		}
		return crossed;
	}
}
