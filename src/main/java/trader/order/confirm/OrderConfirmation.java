package trader.order.confirm;

import java.awt.Component;
import jclient.Order;
import trader.common.hotkey.ConfirmTransmitCallback;

public class OrderConfirmation {
	public static boolean confirm(Component a0, Order a1, ConfirmTransmitCallback a2) {
		return false;
	}
}
