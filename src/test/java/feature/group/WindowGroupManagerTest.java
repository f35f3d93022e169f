package feature.group;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import belvalio.WindowGroup;
import jclient.ErrorCodes;
import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.FinishFiltersTask;
import trader.common.ActionContext;
import trader.common.GroupLink;
import trader.common.tag.ColumnTag;

class WindowGroupManagerTest {

	private final List<LinkedWindow> windows = new ArrayList<>();

	@AfterEach
	void close() throws Exception {
		onEventThread(() -> {
			for (LinkedWindow w : windows) {
				WindowGroupManager.getInstance().removeObserver(w.follower);
				w.dispose();
			}
			return null;
		});
	}

	@Test
	void windowsOfOneColourFollowTheContractSelectedInEachOther() throws Exception {
		LinkedWindow quotes = open("Quotes", 1);
		LinkedWindow chart = open("Chart", 1);
		LinkedWindow book = open("Book", 2);

		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("IBM");
		onEventThread(() -> {
			GroupEvent event = new GroupEvent(contract, null, null, quotes.getWindowGroup(), quotes, null);
			WindowGroupManager.getInstance().onGroupSelected(new FinishFiltersTask(new CompleteFiltersTask[] { event }, null, quotes));
			return null;
		});
		for (int i = 0; i < 40 && chart.selected == null; i++) {
			Thread.sleep(50);
			onEventThread(() -> null);
		}

		assertEquals(WindowGroup.GROUP_1, quotes.getConfiguration().getGroup());
		assertEquals("IBM", chart.selected.getSymbol());
		assertEquals(null, book.selected);
		assertEquals(null, quotes.selected);
		assertEquals(contract, WindowGroupManager.getInstance().getGroupState(WindowGroup.GROUP_1));
		assertTrue(WindowRegistry.getInstance().getWindows(WindowGroup.GROUP_1).contains(chart));
	}

	@Test
	void aWindowWithoutColourIsNotLinked() throws Exception {
		LinkedWindow alone = open("Alone", 0);
		LinkedWindow other = open("Other", 0);
		onEventThread(() -> {
			GroupEvent event = new GroupEvent(new ErrorCodes(), null, null, alone.getWindowGroup(), alone, null);
			WindowGroupManager.getInstance().onGroupSelected(new FinishFiltersTask(new CompleteFiltersTask[] { event }, null, alone));
			return null;
		});
		Thread.sleep(400);
		onEventThread(() -> null);
		assertEquals(WindowGroup.GROUP_NONE, alone.getWindowGroup());
		assertEquals(null, other.selected);
	}

	/** Opens a window and picks its colour in the menu of its group link: 0 is "No group". */
	private LinkedWindow open(String title, int item) throws Exception {
		LinkedWindow w = onEventThread(() -> {
			LinkedWindow window = new LinkedWindow(title);
			window.pack();
			window.setVisible(true);
			GroupLink link = window.getGroupLink();
			link.doClick();
			Component choice = link.getGroupMenu().getComponent(item);
			((JMenuItem) choice).doClick();
			link.getGroupMenu().setVisible(false);
			WindowGroupManager.getInstance().addObserver(window.follower);
			return window;
		});
		windows.add(w);
		return w;
	}

	/** A window whose panel follows the contracts selected in its group. */
	static class LinkedWindow extends GroupWindow {
		ErrorCodes selected;
		final Follower follower = new Follower();

		LinkedWindow(String title) {
			super(null, title, (ActionContext) null);
		}

		@Override
		public ColumnTag getTagKey() {
			return new ColumnTag("link");
		}

		class Follower implements FilteringListener {
			public void applyFilter(GroupEvent event, FilterCallback callback) {
				selected = event.getKey();
				callback.onOK();
			}

			public Object getOwner() {
				return LinkedWindow.this;
			}

			public WindowGroup getWindowGroup() {
				return LinkedWindow.this.getWindowGroup();
			}

			public boolean accepts(ErrorCodes contract) {
				return true;
			}
		}
	}
}
