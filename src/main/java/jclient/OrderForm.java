package jclient;

import jalrotor.def.AccountSpec;

public class OrderForm {
	public AccountSpec getSelectedAccount() {
		return null;
	}

	public Object getOrderOptions() {
		return null;
	}
}
