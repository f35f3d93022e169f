package jclient;

public class LayoutHandler {
	public <R> R onLayout() {
		return null;
	}
}
