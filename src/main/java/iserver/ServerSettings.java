package iserver;

public class ServerSettings {
	public static Instance getInstance() {
		return null;
	}
}
