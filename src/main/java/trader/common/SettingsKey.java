package trader.common;

import belvalio.Settings;

import jclient.ClientApplication;

/**
 * A yes/no setting kept in the settings' values under its name, with its default.
 */
public class SettingsKey {

	private final String name;
	private final boolean defaultValue;

	public SettingsKey(String name, boolean defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public boolean get() {
		Settings settings = ClientApplication.getInstance().getSettings();
		String value = settings == null ? null : settings.getValue(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	public void set(boolean value) {
		Settings settings = ClientApplication.getInstance().getSettings();
		if (settings != null) {
			settings.put(name, Boolean.toString(value));
		}
	}

	/** Turns the setting over and answers its new value. */
	public boolean toggle() {
		boolean value = !get();
		set(value);
		return value;
	}
}
