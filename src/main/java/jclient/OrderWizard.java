package jclient;

/** Wizard orders are edited in the orders window, which shows them with the server's answer. */
public class OrderWizard {
	public void open(Object a0, Object a1) {
		ClientApplication.getInstance().getFeatures().getOrdersPanel().show(a0 instanceof Order ? ((Order) a0).getContract() : null);
	}

	/** For the order, else for the contract. */
	public void openFor(Object a0, Object a1, Object a2) {
		ClientApplication.getInstance().getFeatures().getOrdersPanel().show(a0 instanceof Order ? ((Order) a0).getContract() : a1);
	}
}
