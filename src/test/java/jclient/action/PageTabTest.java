package jclient.action;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.common.SlotIterator;
import trader.tab.TabWindow;

class PageTabTest {

	@AfterEach
	void closeWindows() throws Exception {
		onEventThread(() -> {
			for (TabWindow w : openWindows()) {
				w.dispose();
			}
			return null;
		});
	}

	@Test
	void theViewMenuOpensAPageTabOnceAndItsMenuClosesIt() throws Exception {
		// the tab actions of the Depth and Level items (whose pages the application factory installs)
		javax.swing.Action depth = ActionMenu.tabAction(null, trader.common.tag.DateTimeTags.DEPTH_TAB);
		javax.swing.Action level = ActionMenu.tabAction(null, trader.common.tag.DateTimeTags.LEVEL_TAB);
		onEventThread(() -> {
			depth.actionPerformed(null);
			depth.actionPerformed(null);
			return null;
		});
		List<TabWindow> windows = onEventThread(PageTabTest::openWindows);
		assertEquals(1, windows.size());
		TabWindow window = windows.get(0);
		assertTrue(window.isShowing());
		assertEquals("Depth Tab", window.getTitle());
		assertEquals(1, window.getTabCount());

		onEventThread(() -> {
			level.actionPerformed(null);
			return null;
		});
		assertEquals(2, onEventThread(PageTabTest::openWindows).size());

		onEventThread(() -> {
			JPopupMenu menu = window.createTabMenu(window.getTab(0));
			((JMenuItem) menu.getComponent(0)).doClick();
			return null;
		});
		onEventThread(() -> null);
		assertEquals(1, onEventThread(PageTabTest::openWindows).size());
		assertTrue(!window.isDisplayable());
	}

	private static List<TabWindow> openWindows() {
		List<TabWindow> windows = new ArrayList<>();
		SlotIterator it = new ActionMenu.PageOpener("any").slotIterator();
		while (it.hasNext()) {
			Object w = it.next().getWindow();
			if (w instanceof TabWindow) {
				windows.add((TabWindow) w);
			}
		}
		return windows;
	}
}
