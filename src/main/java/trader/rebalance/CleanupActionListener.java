/*
 * Each action event tells the window's portfolio model to clean up; the event itself is not read.
 */
package trader.rebalance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CleanupActionListener implements ActionListener {
	final RebalanceWindow frame;

	CleanupActionListener(RebalanceWindow frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		RebalanceWindow.getPortfolioModelStatic(frame).cleanup();
	}
}
