package jclient;

import trader.alert.data.OrderAlert;

public class Alerts {
	public <R> R open(OrderAlert a0) {
		return null;
	}
}
