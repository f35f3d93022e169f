package trader.rebalance.menu;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Brings the rebalance menu's items up to date each time it opens.
 */
class ResearchView implements MenuListener {
	private final RebalanceMenu menu;

	ResearchView(RebalanceMenu menu) {
		this.menu = menu;
	}

	public void menuSelected(MenuEvent e) {
		menu.updateItems();
	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}
}
