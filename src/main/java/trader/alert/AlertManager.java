package trader.alert;

import javax.swing.DefaultListModel;
import trader.common.factory.ManagedWindow;

public class AlertManager implements ManagedWindow {
	private final DefaultListModel model = new DefaultListModel();

	public AlertManager getAlerts() {
		return this;
	}

	public DefaultListModel getModel() {
		return model;
	}

	public static class AlarmsListener {
	}

	public static class AlertECTriggerable {
	}
}
