package veldaren.wintab.window;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;
import jclient.ClientApplication;
import jclient.MainWindow;
import trader.common.factory.AbstractFrameFactory;
import trader.common.factory.ApplicationFactory;
import trader.common.SlotIterator;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.FrameConstraint;
import trader.tab.TabInsertMode;
import trader.tab.TabWindow;
import veldaren.wintab.ResearchView;
import veldaren.wintab.TabComponent;

class WindowTabOpenerTest {

	private final SampleOpener opener = new SampleOpener();

	@TempDir
	Path dir;

	@AfterEach
	void closeWindows() throws Exception {
		onEventThread(() -> {
			for (TabWindow w : openWindows()) {
				w.dispose();
			}
			if (MainWindow.getFrame() != null) {
				MainWindow.getFrame().close(false);
			}
			return null;
		});
		ClientApplication.current().setValue("settingsDirectory", null);
	}

	@Test
	void aSavedWindowRestoredWhileTheMainWindowIsHiddenShowsWhenTheStartupQueueRunsIt() throws Exception {
		ClientApplication.current().setValue("settingsDirectory", dir.toString());
		TabWindow restored = onEventThread(() -> {
			ApplicationFactory.start("tester");
			MainWindow.getFrame().setVisible(false);
			WindowConfiguration cfg = new WindowConfiguration("Tabbed Window", "Sample-1");
			cfg.setNamedContent(AbstractFrameFactory.PAGE, "Sample");
			cfg.setOpen(true);
			ClientApplication.current().service(ApplicationFactory.class).getTabManager().getLayoutSettings().addConfiguration(cfg);
			opener.restoreWindows(false);
			TabWindow w = openWindows().get(0);
			assertFalse(w.isShowing());
			return w;
		});
		onEventThread(() -> null);
		assertTrue(restored.isShowing());
		assertTrue(restored.getTab(0) instanceof SampleTab);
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
