/*
 * Calls fireTableDataChanged on the currency page's table model on every item state change,
 * whether selected or deselected, so the table re-reads all rows.
 */
package portfolio.model;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Refreshes the currency table when the item state changes.
 */
class TableRefreshListener implements ItemListener {

	final PositionsTransferWizard wizard;
	final CurrencyTransferPage panel;

	TableRefreshListener(CurrencyTransferPage panel, PositionsTransferWizard wizard) {
		this.panel = panel;
		this.wizard = wizard;
	}

	public void itemStateChanged(ItemEvent event) {
		CurrencyTransferPage.getTableModel(this.panel).fireTableDataChanged();
	}
}
