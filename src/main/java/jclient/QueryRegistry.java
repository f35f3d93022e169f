package jclient;

public class QueryRegistry {
	public <R> R register(Object a0, Object a1) {
		return null;
	}

	public <R> R unregister(Object a0) {
		return null;
	}
}
