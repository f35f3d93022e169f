package jclient;

public class OrdersPanel {
	public <R> R show(Object a0) {
		return null;
	}
}
