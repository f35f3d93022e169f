/*
 * Reacts to table selection by finding the selected row's contract and scheduling ShowDetailsTask
 * through Logger.runLater. In mode 0 it first ignores adjusting events, an empty selection (-1),
 * empty contracts, and reselection of the current contract. It records the new contract before
 * scheduling.
 */
package jalrotor.postexpiry;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jclient.ErrorCodes;
import jutils.Logger;

class PanelSelectionListener implements ListSelectionListener {

	final PostExpiryPanel panel;
	
	PanelSelectionListener(PostExpiryPanel panel) {
		this.panel = panel;
	}
	
	@Override
    public void valueChanged(final ListSelectionEvent e) {
		int mode = AbstractChangeRow.mode;
		// holds the adjusting flag until the selected row is read
		int row = e.getValueIsAdjusting() ? 1 : 0;
        if (mode == 0) {
            // Skipping adjusting events avoids rebuilding details for every step of a drag.
            if (row != 0) return;
            row = PostExpiryPanel.tableOf(panel).getSelectedRow();
		}
        
		if (row < 0) {
			return;
		}
		
		AbstractChangeRow r = PostExpiryPanel.modelOf(panel).getRow(row);
		ErrorCodes contract = r.getContract();
		if (mode == 0) {
			if (ErrorCodes.isEmpty(contract)) {
				return;
			}
		}
		
		if (mode == 0) {
			// Compares by identity, so reselecting the same contract object does nothing.
			if (contract == PostExpiryPanel.getSelectedContract(panel)) {
				return;
			}
			
			PostExpiryPanel.setSelectedContract(panel, contract);
		}
		
		Logger.runLater(new ShowDetailsTask(this, contract));
	}
}
