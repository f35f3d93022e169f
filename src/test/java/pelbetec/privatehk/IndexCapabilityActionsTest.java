package pelbetec.privatehk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import jcolumn.QuoteMonitorPanel;
import obtator.jutils.ActionTarget;
import torlerel.IndexCapabilitiesTag;

/** The index capability and last price actions on the main table's selected index rows. */
class IndexCapabilityActionsTest {

	private static List<String> run(PrivateHotkeyAction action, String params) throws Exception {
		List<String> lines = new ArrayList<String>();
		action.setLabel(params);
		action.setTarget(new ActionTarget() {
			public void write(String line) {
				lines.add(line);
			}
		});
		action.perform(ClientApplication.getInstance(), null);
		return lines;
	}

	@Test
	void aCalculatedCapabilityLetsTheLastPriceBeSetAndAResetOrABadCodeStopsIt() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect();
			QuoteMonitorPanel.QuoteWindow frame = (QuoteMonitorPanel.QuoteWindow) StandInServer.onEventThread(() -> QuoteMonitorPanel.openWindow(app));
			ErrorCodes spx = StandInServer.onEventThread(() -> {
				ErrorCodes c = frame.getPanel().addSymbol("SPX");
				c.setSecurityType(jfix.SecurityType.INDEX);
				frame.getPanel().getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			SimulationMgr mgr = new SimulationController();

			assertEquals("Please enter a valid command into params.", run(new SimulationMgr$57(mgr, ""), "X").get(0));
			assertFalse(IndexCapabilitiesTag.isCalculated(spx));
			assertTrue(run(new SimulationMgr$57(mgr, ""), "c").get(0).startsWith("applying index capatility c for"));
			assertTrue(IndexCapabilitiesTag.isCalculated(spx));
			run(new SimulationMgr$58(mgr, ""), "4500.5");
			assertEquals(4500.5, spx.getMarketData().getLast());
			assertEquals(0.01, spx.getMarketData().getTickData().getPriceStep());

			run(new SimulationMgr$57(mgr, ""), "N");
			assertFalse(IndexCapabilitiesTag.isCalculated(spx));
			run(new SimulationMgr$58(mgr, ""), "4600");
			assertEquals(4500.5, spx.getMarketData().getLast());
			StandInServer.onEventThread(() -> {
				frame.dispose();
				return null;
			});
		}
	}

	@Test
	void frozenDataGoesToTheSelectedRowsOnlyWithTwoLettersAndOtherParamsUnfreeze() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel.QuoteWindow frame = (QuoteMonitorPanel.QuoteWindow) StandInServer.onEventThread(() -> QuoteMonitorPanel.openWindow(app));
			ErrorCodes[] rows = StandInServer.onEventThread(() -> {
				ErrorCodes[] c = { frame.getPanel().addSymbol("IBM"), frame.getPanel().addSymbol("AAPL") };
				frame.getPanel().getTable().setRowSelectionInterval(1, 1);
				return c;
			});
			SimulationMgr mgr = new SimulationController();
			jclient.FreezeManager freeze = app.getManagers().getFreezeManager();

			assertEquals("Switching to frozen", run(new SimulationMgr$56(mgr, ""), "ff").get(0));
			assertFalse(freeze.isFrozen(rows[0]));
			assertTrue(freeze.isFrozen(rows[1]));
			run(new SimulationMgr$56(mgr, ""), "f");
			assertTrue(freeze.isFrozen(rows[0]));
			assertEquals("Switching to regular", run(new SimulationMgr$56(mgr, ""), "x").get(0));
			assertFalse(freeze.isFrozen(rows[0]) || freeze.isFrozen(rows[1]));
			StandInServer.onEventThread(() -> {
				frame.dispose();
				return null;
			});
		}
	}

	@Test
	void aScannerRowIsQuotedOnTheOppositeSideAndOtherRowsAreLeft() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		SimulationMgr mgr = new SimulationController();
		ErrorCodes sold = new ErrorCodes();
		app.register(jclient.OrderRow.class, new scanner.ScannerRow(sold, jfix.Sides.SELL));
		run(new SimulationMgr$112(mgr, ""), "");
		assertEquals(101.0, sold.getRecord().getQuote().askPrice());
		assertEquals("B", sold.getRecord().getQuote().getAskSource());
		ErrorCodes bought = new ErrorCodes();
		app.register(jclient.OrderRow.class, new scanner.ScannerRow(bought, jfix.Sides.BUY));
		run(new SimulationMgr$112(mgr, ""), "");
		assertEquals(99.0, bought.getRecord().getQuote().bidPrice());
		ErrorCodes plain = new ErrorCodes();
		app.register(jclient.OrderRow.class, new jclient.OrderRow(plain));
		run(new SimulationMgr$112(mgr, ""), "");
		assertTrue(plain.getRecord().getQuote().bidPrice() != 99.0 && plain.getRecord().getQuote().askPrice() != 101.0);
		app.register(jclient.OrderRow.class, null);
	}
}
