package trader.alert;

import trader.common.factory.ManagedWindow;

public class AlertManager extends ManagedWindow {

	public Object getAlerts() {
		return null;
	}
}
