package jclient;

public class EntryLauncher {
	/**
	 * Opens an order entry for the contract: a new order of it (not yet transmitted) in the orders
	 * window, where it is selected; its size is the one last used for the contract, 100 when none
	 * was (as the ticket's new order). Without a contract the window alone.
	 */
	public <R> R open(Object a0, Object a1, Object a2) {
		ErrorCodes contract = (ErrorCodes) a0;
		if (contract != null && !ErrorCodes.isEmpty(contract)) {
			trader.common.hotkey.HotkeyHandler handler = trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER;
			OrderCreator creator = OrderCreator.forSource(handler.getOrderSource());
			double size = ClientApplication.getInstance().getOrderManager().getSizeTracker().getSize(contract);
			creator.setQuantity(size > 0 ? size : 100);
			handler.sendOrder(creator, contract, trader.order.ClientJob.DEFAULT);
		}
		ClientApplication.getInstance().getFeatures().getOrdersPanel().show(contract);
		return null;
	}
}
