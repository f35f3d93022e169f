package jbook;

public class BookEntry {
	public <R> R getSize() {
		return null;
	}

	public <R> R getPrice() {
		return null;
	}

	public <R> R getContract() {
		return null;
	}
}
