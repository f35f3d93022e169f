package jclient;

import jalrotor.def.AccountSpec;

public class OrderAccountManager {
	/** Places the order for the account (none: the order's own) through the order manager. */
	public void placeOrder(Order a0, AccountSpec a1, Object a2) {
		if (a1 != null) {
			a0.setAccount(a1);
		}
		ClientApplication.getInstance().getOrderManager().placeOrder(a0, null);
	}
}
