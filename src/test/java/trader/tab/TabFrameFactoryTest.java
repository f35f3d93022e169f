package trader.tab;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.greekportfolio.AlarmErrorHandler;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.MainWindow;

import ji18n.Language;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import pelbetec.selection.GroupSelection;

import belvalio.WindowGroup;

import trader.common.factory.ApplicationFactory;

class TabFrameFactoryTest {
	@TempDir
	Path dir;

	private TabFrameFactory tabs;

	@BeforeEach
	void start() throws Exception {
		ClientApplication.current().setValue("settingsDirectory", dir.toString());
		tabs = onEventThread(() -> {
			ApplicationFactory.start("tester");
			return ClientApplication.current().getFeatures().getTabFrameFactory();
		});
	}

	@AfterEach
	void close() throws Exception {
		onEventThread(() -> {
			for (java.awt.Frame f : java.awt.Frame.getFrames()) {
				if (f instanceof TabFrame && !(f instanceof MainWindow)) {
					f.dispose();
				}
			}
			MainWindow.getFrame().close(false);
			return null;
		});
		ClientApplication.current().setValue("settingsDirectory", null);
	}

	private static ErrorCodes contract(String symbol, SecurityType type, String currency) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(symbol.hashCode());
		def.setSymbol(symbol);
		def.setSecType(type);
		def.setCurrency(currency);
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		return c;
	}

	@Test
	void theGreekPortfolioOpensOneTabPerUnderlyingInOneFrame() throws Exception {
		ErrorCodes ibm = contract("IBM", SecurityType.STOCK, "USD");
		ErrorCodes spx = contract("SPX", SecurityType.INDEX, "USD");
		GroupSelection group = new GroupSelection(WindowGroup.GROUP_UNKNOWN);
		TabFrame frame = onEventThread(() -> {
			tabs.openGreekPortfolio(ibm, group);
			tabs.openGreekPortfolio(ibm, group);
			tabs.openGreekPortfolio(spx, group);
			return tabs.findFrameByClass(AlarmErrorHandler.class);
		});
		assertNotNull(frame);
		assertTrue(frame.isShowing());
		assertEquals(2, frame.getTabCount());
		assertEquals(2, tabs.countFrames(AlarmErrorHandler.class));
		assertTrue(tabs.hasOpenWindow("IBM"));
		AlarmErrorHandler ibmTab = (AlarmErrorHandler) tabs.findTab(new GreekPortfolioTabKey(tabs, "IBM"));
		assertSame(ibm, ibmTab.getUnderlying());
		assertSame(frame, ibmTab.getFrame());
		// the underlying opened last is the one shown
		assertSame(spx, ((AlarmErrorHandler) frame.getSelectedTab()).getUnderlying());
		assertEquals("SPX", frame.getTitle());

		// reopening the first underlying brings its tab to the front
		onEventThread(() -> {
			tabs.openGreekPortfolio(ibm, group);
			return null;
		});
		assertSame(ibmTab, frame.getSelectedTab());
		assertEquals("IBM", frame.getTitle());
		assertEquals(2, frame.getTabCount());

		// a disposed frame is no longer found, and the next open makes a new one
		TabFrame next = onEventThread(() -> {
			frame.dispose();
			assertNull(tabs.findFrameByClass(AlarmErrorHandler.class));
			assertEquals(0, tabs.countFrames(AlarmErrorHandler.class));
			tabs.openGreekPortfolio(spx, group);
			return tabs.findFrameByClass(AlarmErrorHandler.class);
		});
		assertTrue(next != frame && next.isShowing());
		assertEquals(1, next.getTabCount());
	}

	@Test
	void pageNamesMustBeFreeAndOrderTabsLiveInTheMainWindow() throws Exception {
		ErrorCodes ibm = contract("IBM", SecurityType.STOCK, "USD");
		onEventThread(() -> {
			tabs.openGreekPortfolio(ibm, new GroupSelection(WindowGroup.GROUP_UNKNOWN));
			return null;
		});
		TradingPanel ibmTab = tabs.findTabByClass(AlarmErrorHandler.class);
		assertEquals(Language.get("MainWin_Inf_25"), tabs.validatePageName(null, "ibm"));
		assertNull(tabs.validatePageName(ibmTab, "IBM"));
		assertNull(tabs.validatePageName(null, "Orders"));
		assertEquals(Language.get("MainWin_Inf_24"), tabs.validatePageName(null, "api"));

		GridCellPanel orders = new GridCellPanel();
		assertNull(tabs.findFrameByOrder(orders));
		tabs.addOrderTab(orders);
		assertSame(tabs.getMainWindow(), tabs.findFrameByOrder(orders));
		tabs.removeOrderTab(orders);
		assertNull(tabs.findFrameByOrder(orders));
	}

	@Test
	void aWindowOpenedForATabShowsAtTheSizeAskedFor() throws Exception {
		AlarmErrorHandler tab = new AlarmErrorHandler();
		jclient.FloatingFrame frame = onEventThread(() -> tabs.openWindowSized(tab, new java.awt.Dimension(420, 310)));
		assertNotNull(frame);
		onEventThread(() -> null);
		assertTrue(frame.isShowing());
		assertEquals(new java.awt.Dimension(420, 310), frame.getSize());
		assertSame(tab, frame.getSelectedTab());
	}
}
