package jclient;

public class LaunchedDialog {
	public <R> R show() {
		return null;
	}
}
