package jclient;

public class Client {
	public Account getAccount() {
		return null;
	}
}
