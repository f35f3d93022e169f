package jclient;

import jalrotor.def.AccountSpec;

/** What an order form holds besides the order: the account chosen and the order options. */
public class OrderForm {
	private final AccountSpec selectedAccount;
	private final Object orderOptions;

	public OrderForm(AccountSpec selectedAccount, Object orderOptions) {
		this.selectedAccount = selectedAccount;
		this.orderOptions = orderOptions;
	}

	public AccountSpec getSelectedAccount() {
		return selectedAccount;
	}

	public Object getOrderOptions() {
		return orderOptions;
	}
}
