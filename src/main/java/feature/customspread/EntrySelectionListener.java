package feature.customspread;

import javax.swing.JDialog;

import jclient.ErrorCodes;
import jclient.record.RecordSource;

/**
 * Takes the contract chosen for a stock entry: the entry's values come from its market data, and
 * a row already bound to the entry subscribes to it.
 */
class EntrySelectionListener implements trader.common.data.ContractListener {
	final StockEntry entry;
	final JDialog dialog;

	EntrySelectionListener( StockEntry entry, JDialog dialog) {
		this.entry = entry;
		this.dialog = dialog;
	}

	public void onContract( ErrorCodes contract) {
		StockEntry.setMarket( entry, contract);
		RecordSource record = StockEntry.getRecord( entry);
		if( record != null) {
			entry.subscribe( record);
		}
	}
}
