package jclient;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The custom-table switch of a table: its config, whose settings hold the enabled flag. One object
 * plays all three, one per table.
 */
public class CustomTableSettings {
	private static final Map<Object, CustomTableSettings> BY_TABLE = new WeakHashMap<>();

	private volatile boolean enabled;

	static synchronized CustomTableSettings of(Object table) {
		return BY_TABLE.computeIfAbsent(table, t -> new CustomTableSettings());
	}

	public CustomTableSettings getConfig() {
		return this;
	}

	public CustomTableSettings getSettings() {
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
