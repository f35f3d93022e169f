package jclient;

public class SourceState {
	private final Object status;

	public SourceState(Object status) {
		this.status = status;
	}

	public <R> R getStatus() {
		return (R) status;
	}
}
