package jclient;

public class RestoreManager {
	public <R> R restore(Object a0) {
		return null;
	}
}
