package belvalio;

public class WindowConfigurationMap {

	public static String createKey(String p0, String p1) {
		return null;
	}
}
