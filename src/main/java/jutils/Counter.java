package jutils;

public class Counter {
	public <R> R increment() {
		return null;
	}

	public <R> R get() {
		return null;
	}
}
