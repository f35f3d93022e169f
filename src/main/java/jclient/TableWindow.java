package jclient;

public class TableWindow {
	private final LayoutHandler layoutHandler = new LayoutHandler();

	public static LayoutHandler getLayoutHandler(TableWindow a0) {
		return a0.layoutHandler;
	}
}
