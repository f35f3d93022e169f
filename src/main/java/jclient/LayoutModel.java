package jclient;

public class LayoutModel {
	public <R> R columnAt(int a0, int a1) {
		return null;
	}

	public <R> R rowAt(int a0) {
		return null;
	}
}
