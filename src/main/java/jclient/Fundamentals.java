package jclient;

public class Fundamentals {
	public <R> R add(Object a0) {
		return null;
	}

	public <R> R open() {
		return null;
	}
}
