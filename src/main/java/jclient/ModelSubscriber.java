package jclient;

public class ModelSubscriber {
	public <R> R update(boolean a0, Object a1) {
		return null;
	}
}
