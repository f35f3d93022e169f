package iserver;

public class ServerSettings {
	private static final Instance INSTANCE = new Instance();

	public static Instance getInstance() {
		return INSTANCE;
	}
}
