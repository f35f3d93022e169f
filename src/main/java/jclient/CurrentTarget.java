package jclient;

public class CurrentTarget {
	public <R> R update() {
		return null;
	}
}
