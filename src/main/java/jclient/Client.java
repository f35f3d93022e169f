package jclient;

public class Client {
	public <R> R getAccount() {
		return null;
	}
}
