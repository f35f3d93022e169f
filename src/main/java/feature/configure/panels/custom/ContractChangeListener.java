package feature.configure.panels.custom;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.ClientApplication;
import jclient.ContractSelector;
import jclient.ErrorCodes;
import jclient.selectmenu.ContractMenuFlavour;

import veldaren.contract.ContractComboBox;

/**
 * A symbol typed into the box is looked up; its first contract becomes the page's contract.
 */
class ContractChangeListener implements ActionListener {
	final NewswireConfigPanel panel;
	final ContractComboBox box;

	ContractChangeListener(NewswireConfigPanel panel, ContractComboBox box) {
		this.panel = panel;
		this.box = box;
	}

	public void actionPerformed(ActionEvent e) {
		ContractSelector.show(e.getActionCommand(), defs -> {
			if (!defs.isEmpty()) {
				ErrorCodes contract = ClientApplication.getInstance().getContractFactory().createContract(defs.get(0));
				NewswireConfigPanel.selectContract(panel, contract);
			}
		}, box, ContractMenuFlavour.COMPANY_SELECTOR_FOR_NEWS);
	}
}
