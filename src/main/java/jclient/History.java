package jclient;

public class History {
	public <R> R refresh(Object a0) {
		return null;
	}
}
