/*
 * Runnable that repaints the histogram chart of the FilterEditPanel held by its owning
 * SidecarFilterListener.
 */
package scanner.sidecar.vehicle;

import jhmds.ResearchView;

class RepaintTask implements Runnable {
	final SidecarFilterListener owner;

	RepaintTask(final SidecarFilterListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		ResearchView chart = FilterEditPanel.getChart(this.owner.panel);
		chart.asComponent().repaint();
	}

}
