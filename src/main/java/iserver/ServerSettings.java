package iserver;

public class ServerSettings {
	public static <R> R getInstance() {
		return null;
	}
}
