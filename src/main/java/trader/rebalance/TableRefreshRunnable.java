/*
 * Tells the window's portfolio table model that all of its data has changed.
 */
package trader.rebalance;

class TableRefreshRunnable implements Runnable {
	final RebalanceWindow frame;

	TableRefreshRunnable(RebalanceWindow frame) {
		this.frame = frame;
	}

	public void run() {
		RebalanceWindow.getPortfolioModelStatic(frame).fireTableDataChanged();
	}
}
