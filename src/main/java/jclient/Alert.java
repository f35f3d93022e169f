package jclient;

public class Alert {
	public boolean isPrimary() {
		return false;
	}
}
