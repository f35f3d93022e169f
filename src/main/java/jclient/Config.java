package jclient;

public class Config {
	public ApiSettings getApiSettings() {
		return null;
	}
}
