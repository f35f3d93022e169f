package jclient;

public class Position {
	public boolean hasPosition() {
		return false;
	}

	public double getSize() {
		return 0;
	}
}
