package jfix;

public class Message {
	public <R> R getKey() {
		return null;
	}
}
