package jclient;

/** Told the server's answer to a request, with the session it came on. */
public interface ResponseCallback {
	void forwardCallback(String a0, Session a1);
}
