package jbook;

import jclient.ErrorCodes;

public class BookEntry {
	public int getSize() {
		return 0;
	}

	public double getPrice() {
		return 0;
	}

	public ErrorCodes getContract() {
		return null;
	}
}
