package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The alerts still waiting for their price. */
public class ActiveAlerts {
	private final List<Alert> alerts = new CopyOnWriteArrayList<Alert>();

	public void add(Alert alert) {
		alerts.add(alert);
	}

	public boolean remove(Alert alert) {
		return alerts.remove(alert);
	}

	public boolean contains(Alert a0) {
		return alerts.contains(a0);
	}

	public List<Alert> list() {
		return alerts;
	}
}
