package jclient;

public class SecDefRequester {
	public <R> R request(Object a0, Object a1) {
		return null;
	}
}
