package jclient;

public class Alerts {
	public <R> R open(Object a0) {
		return null;
	}
}
