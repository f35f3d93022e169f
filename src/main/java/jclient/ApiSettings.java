package jclient;

/**
 * The settings of the API server for outside programs: on when a port is given (start option
 * "apiport", or apiport in the [API] section of the settings folder's jts.ini), and its kind ("apiserver": Socket, the
 * default, or DDE).
 */
public class ApiSettings {
	public static final String PORT_KEY = "apiport";
	public static final String SERVER_KEY = "apiserver";

	public boolean isEnabled() {
		return getPort() > 0;
	}

	public int getPort() {
		String port = Launcher.getOption(PORT_KEY);
		try {
			return port == null ? 0 : Integer.parseInt(port.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The server kind's index (ixnorel.ServerType): 1 socket unless the settings name another. */
	public int getServerType() {
		String type = Launcher.getOption(SERVER_KEY);
		return type == null ? ixnorel.ServerType.SOCKET : ixnorel.ServerType.parseServerType(type.trim());
	}
}
