package feature.tape.columns;

import belvalio.Settings;

import jclient.ClientApplication;

/**
 * What the tape's columns read of the session: its settings.
 */
class TapeContext {
	private static final TapeContext INSTANCE = new TapeContext();

	static TapeContext getInstance() {
		return INSTANCE;
	}

	Settings getSettings() {
		return ClientApplication.getInstance().getSettings();
	}
}
