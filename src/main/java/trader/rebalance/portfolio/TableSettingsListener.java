/*
 * Settings listener that makes the portfolio table redraw all its data after any settings change.
 */
package trader.rebalance.portfolio;

import belvalio.event.SettingsListener;

class TableSettingsListener implements SettingsListener {
	final PortfolioTable table;

	TableSettingsListener(PortfolioTable table) {
		this.table = table;
	}

	public void onSettingsChanged() {
		// The whole model is reported as changed, so every cell is rendered again.
		table.model().fireTableDataChanged();
	}
}
