package feature.configure.panels.custom;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.configuration.data.QuoteElement;

import veldaren.contract.ContractComboBox;

/**
 * A contract picked in the box becomes the page's contract.
 */
class ContractSelectListener implements ActionListener {
	final NewswireConfigPanel panel;
	final ContractComboBox box;

	ContractSelectListener(NewswireConfigPanel panel, ContractComboBox box) {
		this.panel = panel;
		this.box = box;
	}

	public void actionPerformed(ActionEvent e) {
		Object item = box.getSelectedItem();
		if (item instanceof QuoteElement && ((QuoteElement) item).getContract() != null) {
			NewswireConfigPanel.selectContract(panel, ((QuoteElement) item).getContract());
		}
	}
}
