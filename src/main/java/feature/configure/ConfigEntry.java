package feature.configure;

public class ConfigEntry {
	public static <R> R lookup(Object a0) {
		return null;
	}
}
