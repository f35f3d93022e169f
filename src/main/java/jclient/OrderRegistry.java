package jclient;

import feature.optionhedger.rollover.RolloverOrderActivity;

public class OrderRegistry {
	public <R> R findOrder(int a0) {
		return null;
	}
}
