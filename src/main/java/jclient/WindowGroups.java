package jclient;

public class WindowGroups {
	public <R> R open(Object a0) {
		return null;
	}
}
