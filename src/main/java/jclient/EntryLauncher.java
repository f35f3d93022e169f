package jclient;

public class EntryLauncher {
	/**
	 * Opens an order entry for the contract: a new order of it (not yet transmitted) in the orders
	 * window; without a contract the window alone.
	 */
	public <R> R open(Object a0, Object a1, Object a2) {
		ErrorCodes contract = (ErrorCodes) a0;
		if (contract != null && !ErrorCodes.isEmpty(contract)) {
			trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.openOrderTicket(contract);
		}
		ClientApplication.getInstance().getFeatures().getOrdersPanel().show(contract);
		return null;
	}
}
