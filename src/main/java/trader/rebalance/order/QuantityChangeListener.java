/*
 * Reads the number field as an integer threshold and asks the panel's model to remove rows below
 * it. While mode is 0, an invalid threshold is ignored and table editing is stopped first.
 */
package trader.rebalance.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.Logger;
import jutils.NumberField;

class QuantityChangeListener implements ActionListener {
	final NumberField source;
	final RebalancePanel panel;

	QuantityChangeListener(RebalancePanel rp, NumberField src) {
		super();
		panel = rp;
		source = src;
	}

	public void actionPerformed(ActionEvent actionevent) {
		int threshold = source.intValue();
		if ( RebalanceSupport.mode == 0 ) {
			if(!Logger.isValidValue(threshold)) {
				return;
			}
			RebalancePanel.getTable(panel).stopEditing();
		}
		RebalancePanel.getModel(panel).removeBelowThreshold(threshold);
	}
}
