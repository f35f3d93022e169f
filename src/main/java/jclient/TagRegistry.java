package jclient;

public class TagRegistry {
	public <R> R getTag(Object a0, Object a1) {
		return null;
	}
}
