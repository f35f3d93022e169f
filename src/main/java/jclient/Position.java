package jclient;

public class Position {
	public boolean hasPosition() {
		return false;
	}

	public <R> R getSize() {
		return null;
	}
}
