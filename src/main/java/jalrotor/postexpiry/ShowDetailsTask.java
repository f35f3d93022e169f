/*
 * Rebuilds the details area for a selected contract, usually run later from the selection
 * listener. It clears the old details first, then builds ContractDetails with an empty list and
 * set, no third value, and the panel's filter. It stores the details and contract on the panel,
 * sizes the chart view, and installs the view both as details chart and chart view.
 */
package jalrotor.postexpiry;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashSet;

import jclient.ErrorCodes;

import trader.option.ContractDetails;
import trader.option.gui.ChartPanel;

import obtator.jutils.DebugFlags;

class ShowDetailsTask implements Runnable {

	final ErrorCodes contract;
	final PanelSelectionListener listener;
	
	ShowDetailsTask(PanelSelectionListener listener, ErrorCodes con) {
		this.listener = listener;
		this.contract = con;
	}
	
	public void run() {
		int mode = AbstractChangeRow.mode;
		
		PostExpiryPanel.clearDetails(listener.panel);
		
		ContractDetails details = new ContractDetails(contract,
			new ArrayList(), new HashSet(), null,
			PostExpiryPanel.getDetailsFilter(listener.panel), true);
		PostExpiryPanel.setDetails(listener.panel, details);

		PostExpiryPanel.setDetailsContract(listener.panel, contract);
		
		ChartPanel view = PostExpiryPanel.getDetailsPanel(listener.panel).getView();
		
		ChartPanel newChart = PostExpiryPanel.getChartPanel(listener.panel);
		// In mode 0 the view takes the current size of an existing chart panel so the replacement
		// keeps the same footprint; with no chart, or in other modes, it is 800 by 450.
		if (mode == 0) {
			if (newChart != null) {
				view.setPreferredSize(PostExpiryPanel.getChartPanel(listener.panel).getSize());
			} else {
				view.setPreferredSize(new Dimension(800, 450));
			}
		} else {
			view.setPreferredSize(new Dimension(800, 450));
		}

		PostExpiryPanel.setDetailsChart(listener.panel, view);
		PostExpiryPanel.setChartView(listener.panel, view);

		// With DebugFlags.enabled, each run advances the shared mode, which changes the branch
		// taken by every class that reads AbstractChangeRow.mode afterward.
		if (DebugFlags.enabled) {
			mode++;
			AbstractChangeRow.mode = mode;
		}
	}
}
