/*
 * Each action event makes the window refresh its accounts; the event itself is not read.
 */
package trader.rebalance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RebalanceFrameActionListener implements ActionListener {
	final RebalanceWindow frame;

	RebalanceFrameActionListener(RebalanceWindow frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		RebalanceWindow.refreshAccountsStatic(frame);
	}
}
