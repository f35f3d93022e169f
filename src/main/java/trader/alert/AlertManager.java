package trader.alert;

import javax.swing.DefaultListModel;
import trader.common.factory.ManagedWindow;

public class AlertManager implements ManagedWindow {

	public AlertManager getAlerts() {
		return this;
	}

	public DefaultListModel getModel() {
		return null;
	}

	public static class AlarmsListener {
	}

	public static class AlertECTriggerable {
	}
}
