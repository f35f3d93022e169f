package jclient;

public class SelectionPanel {
	public static <R> R openSelected(SelectionPanel a0) {
		return null;
	}
}
