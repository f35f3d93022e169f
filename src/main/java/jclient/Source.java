package jclient;

public class Source {
	public SourceState getState() {
		return null;
	}
}
