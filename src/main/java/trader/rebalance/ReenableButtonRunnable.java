/*
 * Turns the window's action button back on; TemporaryDisableListener schedules this after it
 * disables the button.
 */
package trader.rebalance;

class ReenableButtonRunnable implements Runnable {
	final TemporaryDisableListener owner;

	ReenableButtonRunnable(TemporaryDisableListener owner) {
		this.owner = owner;
	}

	public void run() {
		RebalanceWindow.getActionButtonStatic(owner.frame).setEnabled(true);
	}
}
