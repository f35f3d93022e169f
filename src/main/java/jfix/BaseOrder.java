package jfix;

public class BaseOrder {
	public <R> R getAction() {
		return null;
	}
}
