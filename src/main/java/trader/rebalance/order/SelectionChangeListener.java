/*
 * Stops any edit in the panel's table, then asks the panel's model to remove the rows currently
 * selected in that table.
 */
package trader.rebalance.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionChangeListener implements ActionListener {
	final RebalancePanel panel;

	SelectionChangeListener(RebalancePanel rp) {
		super();
		panel = rp;
	}

	public void actionPerformed(ActionEvent actionevent) {
		RebalancePanel.getTable(panel).stopEditing();
		RebalancePanel.getModel(panel).removeRows(RebalancePanel.getTable(panel).getSelectedRows());
	}
}
