package jclient;

public class Source {
	public <R> R getState() {
		return null;
	}
}
