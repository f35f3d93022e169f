package jclient;

public class Account {
	public <R> R getBaseCurrency() {
		return null;
	}
}
