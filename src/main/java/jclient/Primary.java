package jclient;

public class Primary {
	public <R> R getId() {
		return null;
	}

	public <R> R getName() {
		return null;
	}
}
