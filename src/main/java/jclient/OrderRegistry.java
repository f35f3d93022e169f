package jclient;

public class OrderRegistry {
	public <R> R findOrder(int a0) {
		return null;
	}
}
