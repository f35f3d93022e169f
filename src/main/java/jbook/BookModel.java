package jbook;

public class BookModel {
	public <R> R replace(int a0, BookLevel a1) {
		return null;
	}

	public <R> R insert(int a0, BookLevel a1) {
		return null;
	}
}
