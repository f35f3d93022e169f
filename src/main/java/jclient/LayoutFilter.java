package jclient;

public class LayoutFilter {
	public boolean accepts(OrderRow a0) {
		return false;
	}
}
