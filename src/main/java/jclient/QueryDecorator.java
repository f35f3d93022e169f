package jclient;

public class QueryDecorator {
	public <R> R apply(Object a0, Object a1) {
		return null;
	}
}
