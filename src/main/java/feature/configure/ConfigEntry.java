package feature.configure;

public class ConfigEntry {
	private static final java.util.Map<Object, ConfigEntry> ENTRIES = new java.util.HashMap<Object, ConfigEntry>();

	private final Object key;

	public ConfigEntry() {
		this(null);
	}

	private ConfigEntry(Object key) {
		this.key = key;
	}

	/** The entry of the key, made on first use. */
	@SuppressWarnings("unchecked")
	public static synchronized <R> R lookup(Object a0) {
		ConfigEntry entry = ENTRIES.get(a0);
		if (entry == null) {
			entry = new ConfigEntry(a0);
			ENTRIES.put(a0, entry);
		}
		return (R) entry;
	}

	public String toString() {
		return String.valueOf(key);
	}
}
