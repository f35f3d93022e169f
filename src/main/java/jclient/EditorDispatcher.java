package jclient;

public class EditorDispatcher {
	public <R> R dispatch(Object a0, Object a1) {
		return null;
	}
}
