package jclient;

public class PrimaryExchange {
	public <R> R getName() {
		return null;
	}
}
