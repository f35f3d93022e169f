/*
 * On each market update, finds the table row for the record's conId and repaints only column 2 of
 * that row. Contracts not in the table (index -1) are ignored.
 */
package jalrotor.postexpiry;

import jclient.ContractRecord;
import jclient.ErrorCodes;
import jclient.MarketRecord;
import jclient.record.RecordSourceBase;

class PriceUpdateListener extends RecordSourceBase {
	
	final PostExpiryPanel panel;
	
	PriceUpdateListener(PostExpiryPanel panel) {
		this.panel = panel;
	}

   @Override
	public void onUpdate(MarketRecord mr) {
		ContractRecord record = (ContractRecord)mr;
		ErrorCodes con = record.getContract();
		int row = PostExpiryPanel.modelOf(panel).indexOfContract(con.getConId());
		if (row >= 0) {
			PostExpiryPanel.modelOf(panel)
				.fireTableCellUpdated(row, 2);
		}
	}
}
