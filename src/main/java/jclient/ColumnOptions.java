package jclient;

public class ColumnOptions {
	public <R> R setBringToFront(boolean a0) {
		return null;
	}
}
