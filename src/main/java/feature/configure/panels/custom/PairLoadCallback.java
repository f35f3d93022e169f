package feature.configure.panels.custom;

import java.util.List;

import jclient.ErrorCodes;

import trader.common.ContractDetailsLoader;

/**
 * The stored contract of the page, once known, becomes its selected contract.
 */
class PairLoadCallback implements ContractDetailsLoader.Listener {
	final NewswireConfigPanel panel;

	PairLoadCallback(NewswireConfigPanel panel) {
		this.panel = panel;
	}

	public void onContracts(List<ErrorCodes> contracts) {
		if (!contracts.isEmpty() && NewswireConfigPanel.selectedContractOf(panel) == null) {
			NewswireConfigPanel.selectContract(panel, contracts.get(0));
		}
	}
}
