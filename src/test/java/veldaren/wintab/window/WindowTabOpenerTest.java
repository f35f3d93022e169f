package veldaren.wintab.window;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import belvalio.AbstractContent;
import trader.common.SlotIterator;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.FrameConstraint;
import trader.tab.TabInsertMode;
import trader.tab.TabWindow;
import veldaren.wintab.ResearchView;
import veldaren.wintab.TabComponent;

class WindowTabOpenerTest {

	private final SampleOpener opener = new SampleOpener();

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
	void aSecondOpenBringsBackTheTabInsteadOfOpeningAnotherWindow() throws Exception {
		TabWindow first = onEventThread(() -> {
			opener.activate(null, null);
			return openWindows().get(0);
		});
		assertTrue(first.isShowing());
		assertTrue(first.getTab(0) instanceof SampleTab);

		TabComponent other = new TabComponent("Other");
		onEventThread(() -> {
			first.addTab(other, TabInsertMode.DEFAULT);
			return null;
		});
		assertSame(other, first.getSelectedTab());

		onEventThread(() -> {
			opener.activate(null, null);
			return null;
		});
		assertEquals(1, openWindows().size());
		assertSame(first.getTab(0), first.getSelectedTab());
	}

	@Test
	void closingTheWindowFreesItsSlotForTheNextOpen() throws Exception {
		TabWindow first = onEventThread(() -> {
			opener.activate(null, null);
			return openWindows().get(0);
		});
		onEventThread(() -> {
			first.dispose();
			return null;
		});
		onEventThread(() -> null);
		assertEquals(0, openWindows().size());

		TabWindow second = onEventThread(() -> {
			opener.activate(null, null);
			return openWindows().get(0);
		});
		assertNotSame(first, second);
		assertEquals("Sample", second.getTitle());
	}

	private List<TabWindow> openWindows() {
		List<TabWindow> windows = new ArrayList<>();
		SlotIterator it = opener.slotIterator();
		while (it.hasNext()) {
			Object w = it.next().getWindow();
			if (w instanceof TabWindow) {
				windows.add((TabWindow) w);
			}
		}
		return windows;
	}

	static class SampleTab extends TabComponent {
		SampleTab() {
			super("Sample");
		}
	}

	static class SampleOpener extends WindowTabOpener {
		SampleOpener() {
			super("Sample", SampleTab.class);
		}

		protected FrameConstraint createFrameOption() {
			return null;
		}

		protected ConstrainedFrameOption createConstrainedFrameOption() {
			return null;
		}

		protected ResearchView createTabGroup(AbstractContent content) {
			SampleTab tab = new SampleTab();
			return () -> tab;
		}

		protected ResearchView createSlotTabGroup() {
			SampleTab tab = new SampleTab();
			return () -> tab;
		}
	}
}
