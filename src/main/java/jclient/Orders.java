package jclient;

public class Orders {
	public <R> R iterator() {
		return null;
	}
}
