package jclient;

public class Dialog {
	public <R> R show() {
		return null;
	}
}
