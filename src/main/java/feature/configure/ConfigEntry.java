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
	public static synchronized <R> R lookup(Object key) {
		ConfigEntry entry = ENTRIES.get(key);
		if (entry == null) {
			entry = new ConfigEntry(key);
			ENTRIES.put(key, entry);
		}
		return (R) entry;
	}

	public String toString() {
		return String.valueOf(key);
	}
}
