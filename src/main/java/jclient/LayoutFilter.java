package jclient;

public class LayoutFilter {
	public <R> R accepts(OrderRow a0) {
		return null;
	}
}
