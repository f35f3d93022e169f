package jclient;

public class StatusTextField {
	public <R> R setText(String a0) {
		return null;
	}
}
