// Stand-in for the broker's server: not part of the client. Settings of the stand-in.
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings file of the stand-in: "port" and one "user.NAME=PASSWORD" line per allowed user.
 */
public class StandInSettings {
	private static final String PORT_KEY = "port";
	private static final String USER_PREFIX = "user.";
	private static final String HELP_PREFIX = "help.";
	private static final String NOTICE_KEY = "notice";

	private final Properties props = new Properties();
	private final java.io.File dir;

	public StandInSettings(String path) throws IOException {
		dir = new java.io.File(path).getAbsoluteFile().getParentFile();
		InputStream in = new FileInputStream(path);
		try {
			props.load(in);
		} finally {
			in.close();
		}
	}

	public int getPort() {
		String port = props.getProperty(PORT_KEY);
		if (port == null)
			throw new IllegalArgumentException("missing setting: " + PORT_KEY);
		return Integer.parseInt(port.trim());
	}

	/**
	 * The stored password of the user, or null for a user that is not allowed.
	 */
	public String getPassword(String user) {
		if (user == null || user.length() == 0)
			return null;
		return props.getProperty(USER_PREFIX + user);
	}

	/**
	 * The help menu lines "Name=address" of the "help.N" settings, in the order of N; empty when none.
	 */
	public java.util.List<String> getHelpLinks() {
		java.util.TreeMap<Integer, String> lines = new java.util.TreeMap<Integer, String>();
		for (String key : props.stringPropertyNames())
			if (key.startsWith(HELP_PREFIX))
				lines.put(Integer.valueOf(key.substring(HELP_PREFIX.length()).trim()), props.getProperty(key).trim());
		return new java.util.ArrayList<String>(lines.values());
	}

	/**
	 * The notice sent with the user's logon answer: the "notice" setting with {0} the user's name; null when none.
	 */
	public String getNotice(String user) {
		String notice = props.getProperty(NOTICE_KEY);
		return notice == null ? null : java.text.MessageFormat.format(notice.trim(), user);
	}

	/**
	 * The user's market data entitlement, "marketdata.NAME": "delayed" (no real-time data), else "realtime".
	 */
	public String getMarketData(String user) {
		return "delayed".equals(props.getProperty("marketdata." + user, "").trim()) ? "delayed" : "realtime";
	}

	/**
	 * Whether the user's accounts clear with the broker, "cleared.NAME": false for one that does
	 * not (the rebalance window is refused); others do.
	 */
	public boolean isCleared(String user) {
		return !"false".equals(props.getProperty("cleared." + user, "").trim());
	}

	/**
	 * Whether time and sales opens the tape for the user, "tape.NAME=alternate"; others get the
	 * classic window.
	 */
	public boolean isAlternateTape(String user) {
		return "alternate".equals(props.getProperty("tape." + user, "").trim());
	}

	/**
	 * Whether the user may read news, "news.NAME": off refuses the news login; others may.
	 */
	public boolean isNewsAllowed(String user) {
		return !"off".equals(props.getProperty("news." + user, "").trim());
	}

	/**
	 * The loopback port of the news server, "newsport" (0 takes a free one); -1 when not set.
	 */
	public int getNewsPort() {
		String port = props.getProperty("newsport");
		return port == null ? -1 : Integer.parseInt(port.trim());
	}

	public int getUserCount() {
		int count = 0;
		for (String key : props.stringPropertyNames())
			if (key.startsWith(USER_PREFIX))
				count++;
		return count;
	}

	/**
	 * A data file of the stand-in: the one beside the settings, else the shipped one in stubs/standin.
	 */
	private AccountDesk accounts;

	/** The accounts of accounts.txt, one desk for all connections of the stand-in. */
	public synchronized AccountDesk accounts() {
		if (accounts == null)
			accounts = new AccountDesk(dataFile("accounts.txt"));
		return accounts;
	}

	public java.io.File dataFile(String name) {
		java.io.File f = new java.io.File(dir, name);
		return f.exists() ? f : new java.io.File("stubs/standin", name);
	}
}
