/*
 * True while the currency page's filter checkbox is unchecked, as the inverse of its selection.
 * With skipChecks set, the selection is returned as it is.
 */
package portfolio.model;

/**
 * True while the page's checkbox is not selected.
 */
class UncheckedCondition implements Condition {

	final PositionsTransferWizard wizard;
	final CurrencyTransferPage panel;

	UncheckedCondition(CurrencyTransferPage panel, PositionsTransferWizard wizard) {
		this.panel = panel;
		this.wizard = wizard;
	}

	public boolean evaluate() {
		boolean returnValue = CurrencyTransferPage.getFilterCheckBox(this.panel).isSelected();

    if (!PositionsTransferWizard.skipChecks) {
			returnValue = !returnValue;
		}

		return returnValue;
	}

}
