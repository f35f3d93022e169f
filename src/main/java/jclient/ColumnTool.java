package jclient;

public class ColumnTool {
	public <R> R openFor(Object a0, Object a1) {
		return null;
	}

	public <R> R open(Object a0) {
		return null;
	}
}
