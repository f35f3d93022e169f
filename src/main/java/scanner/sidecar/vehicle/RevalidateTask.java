/*
 * Runnable that pushes the summary's value into its view, then refreshes the summary component's
 * parent through Colors.refresh.
 */
package scanner.sidecar.vehicle;

import trader.common.Colors;

class RevalidateTask implements Runnable {
	final StatsSummary summary;

	RevalidateTask(final StatsSummary summary) {
		this.summary = summary;
	}

	@Override
	public void run() {
		this.summary.view.update(this.summary.value);
		Colors.refresh(this.summary.component.getParent());
	}

}
