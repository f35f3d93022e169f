package trader.rebalance.menu;

import javax.swing.JMenu;

import jclient.ClientApplication;

/**
 * The client the rebalance menu checks its items against, and the menu for the main window's bar.
 */
public class ClientRegistry {

	static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	/** The rebalance menu, built for the client as it is now. */
	public static JMenu createMenu() {
		return new RebalanceMenu();
	}
}
