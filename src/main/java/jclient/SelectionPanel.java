package jclient;

/**
 * The contract (and a second one) the hotkeys selected, with the quantity to trade; a double
 * click opens the orders window for the selected contract.
 */
public class SelectionPanel {
	private ErrorCodes contract;
	private ErrorCodes secondary;
	private Object quantity;

	public static void openSelected(Object a0) {
		SelectionPanel panel = (SelectionPanel) a0;
		ClientApplication.getInstance().getFeatures().getOrdersPanel().show(panel.contract);
	}

	public synchronized void update(Object a0, Object a1) {
		contract = (ErrorCodes) a0;
		quantity = a1;
	}

	public synchronized void updateSecondary(Object a0, Object a1) {
		secondary = (ErrorCodes) a0;
		quantity = a1;
	}
}
