package jclient;

public class Source {
	private volatile SourceState state;

	public SourceState getState() {
		return state;
	}

	public void setState(SourceState state) {
		this.state = state;
	}
}
