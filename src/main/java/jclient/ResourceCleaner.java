package jclient;

public class ResourceCleaner {
	public <R> R clean() {
		return null;
	}
}
