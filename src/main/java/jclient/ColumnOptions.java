package jclient;

public class ColumnOptions {
	private boolean bringToFront;

	/** A column that is switched on comes to the front of the table. */
	public synchronized <R> R setBringToFront(boolean a0) {
		bringToFront = a0;
		return null;
	}

	public synchronized boolean isBringToFront() {
		return bringToFront;
	}
}
