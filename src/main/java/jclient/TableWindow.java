package jclient;

public class TableWindow {
	public static <R> R getLayoutHandler(TableWindow a0) {
		return null;
	}
}
