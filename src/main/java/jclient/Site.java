package jclient;

public class Site {
	public <R> R getName() {
		return null;
	}
}
