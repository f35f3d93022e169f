package belvalio;

import jclient.ClientApplication;

import jfa.ui.AdvisorValidationConfig;

/**
 * The trader's settings sections, reached by kind.
 */
public class TraderSettings {

	/** Which advisor checks run. */
	public AdvisorValidationConfig getAdvisorValidationConfig() {
		return ClientApplication.getInstance().validationConfig();
	}

	/** The settings of the model balance check, kept with the session's features. */
	public feature.models.checkbalance.ModelBalanceConfig getModelBalanceConfig() {
		return ClientApplication.getInstance().getFeatures().getModelBalanceConfig();
	}

	/** The model balance check of the advisor's orders. */
	public AdvisorValidationConfig getBalanceCheckConfig() {
		return getAdvisorValidationConfig();
	}
}
