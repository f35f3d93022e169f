package jclient;

public class RowContext {
	public static <R> R of(OrderRow a0) {
		return null;
	}
}
