package portfolio.model;

import belvalio.Settings;

/**
 * The user's settings for investing in models, kept in the user's settings under "models.*";
 * nothing stored means false.
 */
public class ModelSettings {

	static final String AUTO_TRANSMIT = "models.autoTransmit";
	static final String USE_BASE_CURRENCY = "models.useBaseCurrency";
	static final String DIVEST_DISABLED = "models.divestDisabled";

	private final Settings settings;

	public ModelSettings(Settings settings) {
		this.settings = settings;
	}

	private boolean is(String key) {
		String value = settings == null ? null : settings.getValue(key);
		return value != null && Boolean.parseBoolean(value.trim());
	}

	/** Whether each account's model is asked for as its investment is planned. */
	public boolean isAutoTransmit() {
		return is(AUTO_TRANSMIT);
	}

	/** Whether the account's cash in other currencies is used for an investment. */
	public boolean isUseBaseCurrency() {
		return is(USE_BASE_CURRENCY);
	}

	/** Whether the account's Core positions are closed when it leaves a model. */
	public boolean isDivestDisabled() {
		return is(DIVEST_DISABLED);
	}
}
