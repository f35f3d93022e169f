package jutils;

public class BooleanHolder {
	public BooleanHolder() {
	}

	public BooleanHolder(boolean a0) {
	}
}
