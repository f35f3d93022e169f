package jcolumn;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jclient.ErrorCodes;

import pelbetec.selection.Context;

import trader.common.data.ContractTransferHandler;

/**
 * Drag and drop of a quote monitor's rows: a drag exports the selected rows' contracts, a drop of
 * contracts selects each one's row in the monitor, adding the row when it has none.
 */
public class QuoteDropHandler extends ContractTransferHandler {
	@Override
	protected void importContracts(JComponent target, ErrorCodes[] contracts, Context context) {
		QuoteMonitorPanel panel = target instanceof QuoteMonitorPanel ? (QuoteMonitorPanel) target
				: (QuoteMonitorPanel) SwingUtilities.getAncestorOfClass(QuoteMonitorPanel.class, target);
		if (panel != null) {
			for (ErrorCodes contract : contracts) {
				panel.follow(contract);
			}
		}
	}
}
