package scanner.sidecar.vehicle;

import trader.common.Colors;

/**
 * "ALL" was chosen: every location is selected.
 */
class ComponentRefreshTask implements Runnable {

	final ValueSelectionListener owner;

	ComponentRefreshTask(ValueSelectionListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.selection.setValues(owner.values);
		Colors.revalidateTree(owner.panel);
	}
}
