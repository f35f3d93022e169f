package trader.rebalance.menu;

import jclient.ClientApplication;
import jclient.action.ui2menu.MenuItemUpdater;

/**
 * Enables the rebalance menu's items for the client: the rebalance window and the invest prompt
 * for a cleared user, the groups for an advisor, the orders for a user who may trade.
 */
class RebalanceMenuUpdater extends MenuItemUpdater {
	private final RebalanceMenu menu;

	RebalanceMenuUpdater(RebalanceMenu menu) {
		this.menu = menu;
	}

	public void update(ClientApplication client) {
		boolean cleared = client.isClearedUser();
		RebalanceMenu.getTargetsItem(menu).setEnabled(cleared);
		RebalanceMenu.getDialogItem(menu).setEnabled(cleared);
		RebalanceMenu.getAllocateItem(menu).setEnabled(client.isAdvisor());
		if (RebalanceMenu.getTradingItem(menu) != null) {
			RebalanceMenu.getTradingItem(menu).setEnabled(client.allowsTradingAction());
		}
	}
}
