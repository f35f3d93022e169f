package jclient;

public class EntryLauncher {
	public <R> R open(Object a0, Object a1, Object a2) {
		return null;
	}
}
