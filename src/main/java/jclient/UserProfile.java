package jclient;

import portfolio.model.ModelSettings;

/**
 * The user's profile: the settings the session keeps for the user.
 */
public class UserProfile {

	private final ClientApplication app;

	UserProfile(ClientApplication app) {
		this.app = app;
	}

	public ModelSettings getModelSettings() {
		return new ModelSettings(app.getSettings());
	}
}
