package jbook;

public class BookLevel {
	public BookLevel() {
	}

	public BookLevel(int a0, Object a1, Object a2, Object a3, Object a4) {
	}

	public <R> R getSize() {
		return null;
	}

	public <R> R getTimestamp() {
		return null;
	}

	public <R> R getExchange() {
		return null;
	}

	public <R> R getPrice() {
		return null;
	}

	public <R> R getIndex() {
		return null;
	}
}
