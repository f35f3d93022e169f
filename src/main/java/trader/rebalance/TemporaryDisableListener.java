/*
 * On each event the action button is switched off and a re-enable is scheduled with a delay of
 * 4000. Only then does the window's refresh handling start, so the button is already off while the
 * refresh runs.
 */
package trader.rebalance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import obtator.jutils.thread.DelayedTask;

class TemporaryDisableListener implements ActionListener {
	final RebalanceWindow frame;

	TemporaryDisableListener(RebalanceWindow frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		disableButtonBriefly();
		RebalanceWindow.onRefreshClickedStatic(frame);
	}

	private void disableButtonBriefly() {
		RebalanceWindow.getActionButtonStatic(frame).setEnabled(false);
		DelayedTask.schedule(4000, new ReenableButtonRunnable(this));
	}
}
