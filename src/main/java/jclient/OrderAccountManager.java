package jclient;

import jalrotor.def.AccountSpec;

public class OrderAccountManager {
	public void placeOrder(Order a0, AccountSpec a1, Object a2) {
	}
}
