package jclient;

public interface ResponseCallback {
	default <R> R forwardCallback(String a0, Session a1) {
		return null;
	}
}
