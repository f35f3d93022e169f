package jclient;

public class Config {
	private final ApiSettings apiSettings = new ApiSettings();

	public ApiSettings getApiSettings() {
		return apiSettings;
	}
}
