package jclient;

public class TableWindow {
	public static LayoutHandler getLayoutHandler(TableWindow a0) {
		return null;
	}
}
