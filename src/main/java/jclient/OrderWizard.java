package jclient;

/** Wizard orders are edited in the orders window, which shows them with the server's answer. */
public class OrderWizard {
	public void open(Object a0, Object a1) {
		ClientApplication.getInstance().getFeatures().getOrdersPanel().show(a0 instanceof Order ? ((Order) a0).getContract() : null);
	}

	/** For the order, else an order entry for the contract (a new order of it). */
	public void openFor(Object a0, Object a1, Object a2) {
		if (a0 instanceof Order) {
			ClientApplication.getInstance().getFeatures().getOrdersPanel().show(((Order) a0).getContract());
		} else {
			ClientApplication.getInstance().getEntryLauncher().open(a1, null, a2);
		}
	}
}
