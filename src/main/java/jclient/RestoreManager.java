package jclient;

public class RestoreManager {
	public <R> R restore(Order a0) {
		return null;
	}
}
