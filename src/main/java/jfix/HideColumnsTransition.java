package jfix;

public class HideColumnsTransition {
	public HideColumnsTransition() {
	}

	public HideColumnsTransition(byte[] a0) {
	}

	public <R> R getText() {
		return null;
	}
}
