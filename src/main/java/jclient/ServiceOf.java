package jclient;

public class ServiceOf {
	public <R> R getClient() {
		return null;
	}
}
