package jclient;

public class GenericTag {
	public GenericTag() {
	}

	public GenericTag(int a0) {
	}

	public <R> R getValue() {
		return null;
	}
}
