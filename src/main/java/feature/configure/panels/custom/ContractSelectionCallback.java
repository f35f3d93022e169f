package feature.configure.panels.custom;

import java.util.List;

import jclient.ErrorCodes;

import trader.common.ContractDetailsLoader;

/**
 * The listed contracts, once known, are described in the panel.
 */
class ContractSelectionCallback implements ContractDetailsLoader.Listener {
	final ContractDescriptionPanel panel;

	ContractSelectionCallback(ContractDescriptionPanel panel) {
		this.panel = panel;
	}

	public void onContracts(List<ErrorCodes> contracts) {
		ContractDescriptionPanel.showContracts(panel, contracts);
	}
}
