package trader.rebalance.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.page.PageActions;

/** The rebalance menu of the main window: its Rebalance item carries the page action, for cleared users only. */
class RebalanceMenuTest {

	@AfterEach
	void reset() {
		ClientApplication.getInstance().setValue("clearedUser", Boolean.FALSE);
		ClientApplication.getInstance().setValue("readOnly", Boolean.FALSE);
	}

	private static JMenuItem item(JMenu menu, String text) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText()))
				return menu.getItem(i);
		}
		return null;
	}

	@Test
	void rebalanceItemOpensTheWindowForAClearedUser() throws Exception {
		AtomicInteger opened = new AtomicInteger();
		PageActions.REBALANCE.install(e -> opened.incrementAndGet());
		SwingUtilities.invokeAndWait(() -> {
			ClientApplication.getInstance().setValue("clearedUser", Boolean.FALSE);
			RebalanceMenu menu = (RebalanceMenu) ClientRegistry.createMenu();
			menu.updateItems();
			JMenuItem rebalance = item(menu, "Rebalance");
			assertFalse(rebalance.isEnabled());

			ClientApplication.getInstance().setValue("clearedUser", Boolean.TRUE);
			menu.updateItems();
			assertTrue(rebalance.isEnabled());
			rebalance.doClick();
			assertEquals(1, opened.get());
			// empty sections leave no caption behind
			assertTrue(item(menu, "Account") != null && menu.getItem(0).getText().equals("Windows"));
		});
	}

	@Test
	void theTradingHotkeysItemIsOnlyForAUserWhoMayTrade() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int trading = count(ClientRegistry.createMenu(), "Show Hotkeys");
			ClientApplication.getInstance().setValue("readOnly", Boolean.TRUE);
			assertEquals(trading - 1, count(ClientRegistry.createMenu(), "Show Hotkeys"));
		});
	}

	private static int count(JMenu menu, String text) {
		int n = 0;
		for (int i = 0; i < menu.getItemCount(); i++) {
			if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText()))
				n++;
		}
		return n;
	}
}
