package jclient;

public class SourceState {
	public <R> R getStatus() {
		return null;
	}
}
