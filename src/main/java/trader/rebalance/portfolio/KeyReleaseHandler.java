/*
 * Keyboard handler for the portfolio table: Insert adds a line, and Up on the first row moves
 * focus into the totals table.
 */
package trader.rebalance.portfolio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler extends KeyAdapter {
	final PortfolioPanel panel;

	KeyReleaseHandler(PortfolioPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		int selectedRow;
		
		// The two key checks are independent, but a single event has only one key code, so at most
		// one branch runs.
		if (e.getKeyCode() == KeyEvent.VK_INSERT) {
			PortfolioPanel.portfolioTableOf(panel).addLine();
		}

		if (e.getKeyCode() == KeyEvent.VK_UP) {
			
			// Moving up from the first row passes focus to the totals table.
			selectedRow = PortfolioPanel.portfolioTableOf(panel).getSelectedRow();
			if (selectedRow != 0) {
				return;
			}

			PortfolioPanel.totalTableOf(panel).requestFocus();
			// After focus moves, a click is simulated on row 1 of the totals table.
			PortfolioPanel.totalTableOf(panel).simulateUserClickOnUnderlying(1);
		}
	}
}
