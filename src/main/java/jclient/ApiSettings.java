package jclient;

public class ApiSettings {
	public boolean isEnabled() {
		return false;
	}
}
