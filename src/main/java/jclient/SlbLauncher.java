package jclient;

public class SlbLauncher {
	public <R> R submit(Object a0) {
		return null;
	}

	public <R> R submitWithQuantity(Object a0, Object a1) {
		return null;
	}
}
