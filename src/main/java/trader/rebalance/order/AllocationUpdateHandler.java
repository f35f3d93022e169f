/*
 * Callback that copies per-account target values from a ValueMap into each row of the allocation
 * model, keyed by account name, then resorts the model.
 */
package trader.rebalance.order;

import jalrotor.models.Callback;

import jutils.ValueMap;

class AllocationUpdateHandler implements Callback {
	final AllocationTableModel model;
	
	AllocationUpdateHandler(AllocationTableModel m) {
		this.model = m;
	}

	public void applyValues(ValueMap values) {
		for (AllocationRow row: model.rows()) {
			if (RebalanceSupport.mode != 0) {
				return;
			}
			
			Double target = values.get(row.getAccountName());
			// An account absent from the map gets a target of 0 rather than keeping its previous
			// target.
			row.setTargetValue((target == null) ? 0 : target);
			if (RebalanceSupport.mode != 0) {
				break;
			}
		}
		
		model.resort();
	}

	public void execute(Object o) {
		applyValues((ValueMap) o);
	}

}
