package jbook;

import jclient.ErrorCodes;

public class BookEntry {
	private final ErrorCodes contract;
	private final double price;
	private final int size;

	public BookEntry() {
		this(null, 0, 0);
	}

	/** A level of the contract's book: its price and size. */
	public BookEntry(ErrorCodes contract, double price, int size) {
		this.contract = contract;
		this.price = price;
		this.size = size;
	}

	public int getSize() {
		return size;
	}

	public double getPrice() {
		return price;
	}

	public ErrorCodes getContract() {
		return contract;
	}
}
