package trader.alert;

import javax.swing.DefaultListModel;
import trader.common.factory.ManagedWindow;

public class AlertManager extends ManagedWindow implements ManagedWindow {

	public AlertManager getAlerts() {
		return null;
	}

	public DefaultListModel getModel() {
		return null;
	}

	public static class AlarmsListener {
	}

	public static class AlertECTriggerable {
	}
}
