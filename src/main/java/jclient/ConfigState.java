package jclient;

public class ConfigState {
	/** True when the user's settings hold values of their own (the configuration was changed from the defaults). */
	public boolean isCustomized() {
		ClientApplication app = ClientApplication.getInstance();
		return app != null && app.getSettings() != null && !app.getSettings().getProperties().isEmpty();
	}
}
