package jclient;

public class SelectionPanel {
	public static <R> R openSelected(Object a0) {
		return null;
	}

	public <R> R update(Object a0, Object a1) {
		return null;
	}

	public <R> R updateSecondary(Object a0, Object a1) {
		return null;
	}
}
