package jclient;

public class Descriptor {
	public boolean isDerived() {
		return false;
	}
}
