package feature.configure.panels.custom;

import java.awt.event.ActionEvent;

import jclient.ClientApplication;
import jclient.ContractSelector;
import jclient.ErrorCodes;
import jclient.selectmenu.ContractMenuFlavour;

import trader.action.ActionCallback;

/**
 * Browse: the text of the search field is looked up; its first contract becomes the page's
 * contract.
 */
class ContractAction extends ActionCallback {
	final NewswireConfigPanel panel;

	ContractAction(NewswireConfigPanel panel, String text) {
		super(text);
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		String text = NewswireConfigPanel.searchTextOf(panel);
		if (text.length() == 0) {
			return;
		}
		ContractSelector.show(text, defs -> {
			if (!defs.isEmpty()) {
				ErrorCodes contract = ClientApplication.getInstance().getContractFactory().createContract(defs.get(0));
				NewswireConfigPanel.selectContract(panel, contract);
			}
		}, panel, ContractMenuFlavour.COMPANY_SELECTOR_FOR_NEWS);
	}
}
