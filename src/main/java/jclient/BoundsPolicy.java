package jclient;

public class BoundsPolicy {
	public <R> R getInstance() {
		return null;
	}
}
