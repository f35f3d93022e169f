package jclient;

public interface ResponseCallback {
	default void forwardCallback(String a0, Session a1) {
	}
}
