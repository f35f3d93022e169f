package trader.alert;

import trader.common.factory.ManagedWindow;

public class AlertSettings implements ManagedWindow {
}
