package veldaren.massedit;

import jclient.Order;

public class MassEditEntry {
	public <R> R setOrder(Order a0) {
		return null;
	}
}
