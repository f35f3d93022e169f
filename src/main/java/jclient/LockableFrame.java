package jclient;

public class LockableFrame {
	public <R> R lock() {
		return null;
	}

	public <R> R unlock() {
		return null;
	}
}
