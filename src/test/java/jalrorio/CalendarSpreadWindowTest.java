package jalrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;

import jcolumn.QuoteMonitorPanel;

import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

import trader.option.OptionEnvironment;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

/**
 * The calendar spread editor: a right, a strike that has more than one expiry, the expiry bought;
 * the sold one follows; Add makes the two-leg combo bought near and sold far, whose quote monitor
 * row shows its greeks; each spread gets a row of its own.
 */
class CalendarSpreadWindowTest {

	private static SecurityDefinition option(int conid, String expiry, double strike, char right) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol("IBM " + expiry + " " + (int) strike + " " + right);
		def.setSecType(SecurityType.OPTION);
		def.setExpiry(expiry);
		def.setStrike(strike);
		def.setRight(right);
		def.setUnderlying("IBM");
		return def;
	}

	@Test
	void aStrikeOfTwoExpiriesMakesTheSpreadBoughtNearAndSoldFar() throws Exception {
		List<SecurityDefinition> defs = new ArrayList<>();
		int conid = 100;
		for (String expiry : new String[] { "20270115", "20270219" }) {
			for (double strike : new double[] { 430, 440 }) {
				defs.add(option(conid++, expiry, strike, 'C'));
				defs.add(option(conid++, expiry, strike, 'P'));
			}
		}
		// a strike listed at one expiry only can't make a calendar spread
		defs.add(option(conid++, "20270115", 450, 'C'));
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.setSecurityType(SecurityType.STOCK);
		AtomicReference<ErrorCodes> taken = new AtomicReference<>();

		CalendarSpreadWindow window = StandInServer.onEventThread(() -> new CalendarSpreadWindow(ibm, defs, taken::set));
		try {
			StandInServer.onEventThread(() -> {
				window.getPanel().expiryCombo.setSelectedItem("C");
				return null;
			});
			assertEquals(Arrays.asList(ExpiryFieldGroup.EMPTY, "430", "440"), Arrays.asList(window.offered(1)));
			assertFalse(window.getAddButton().isEnabled());
			StandInServer.onEventThread(() -> {
				window.getPanel().strikeCombo.setSelectedItem("440");
				window.getPanel().buyCombo.setSelectedItem("20270115");
				return null;
			});
			// the sold expiry follows the bought one, and the combo may be added
			assertEquals("20270219", window.getPanel().sellCombo.getSelectedItem());
			assertTrue(window.getAddButton().isEnabled());
			StandInServer.onEventThread(() -> {
				window.getPanel().sellField.setText("2");
				window.getAddButton().doClick();
				return null;
			});
			ErrorCodes combo = taken.get();
			assertNotNull(combo, window.getMessage());
			assertEquals(SecurityType.COMBO, combo.getSecType());
			assertEquals("SMART", combo.getExchange());
			// a combo's market data request names its exchange
			assertEquals("SMART", combo.getPrimaryExchange().getName());
			LegBag legs = combo.getLegs();
			assertEquals(2, legs.size());
			assertEquals(ContractRecord.SIDE_BUY, legs.getLeg(0).getSide());
			assertEquals("20270115", legs.getLeg(0).getDefinition().getExpiration());
			assertEquals(ContractRecord.SIDE_SELL, legs.getLeg(1).getSide());
			assertEquals("20270219", legs.getLeg(1).getDefinition().getExpiration());
			assertEquals(440.0, legs.getLeg(1).getDefinition().getStrike());
			assertEquals(2, legs.getLeg(1).getRatio());
			assertSameUnderlying(ibm, legs);
		} finally {
			StandInServer.onEventThread(() -> {
				window.dispose();
				return null;
			});
		}
	}

	@Test
	void enterInARatioFieldAppliesTheEditorAndAChangedLegChoiceSetsTheProxy() throws Exception {
		List<SecurityDefinition> defs = new ArrayList<>();
		defs.add(option(1, "20270115", 430, 'C'));
		defs.add(option(2, "20270219", 430, 'C'));
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.setSecurityType(SecurityType.STOCK);
		CalendarSpreadWindow window = StandInServer.onEventThread(() -> new CalendarSpreadWindow(ibm, defs, null));
		try {
			StandInServer.onEventThread(() -> {
				window.getPanel().buyField.postActionEvent();
				return null;
			});
			assertTrue(window.getMessage().contains("nvalid"), window.getMessage());
			StandInServer.onEventThread(() -> {
				window.getPanel().expiryCombo.setSelectedItem("C");
				window.getPanel().strikeCombo.setSelectedItem("430");
				window.getPanel().sellCombo.setSelectedItem("20270219");
				return null;
			});
			// the bought expiry follows the sold one, and the leg choice enables the combo
			assertEquals("20270115", window.getPanel().buyCombo.getSelectedItem());
			assertTrue(window.getPanel().getContext().getProxy().isEnabled());
			StandInServer.onEventThread(() -> {
				window.getPanel().sellField.postActionEvent();
				return null;
			});
			assertFalse(window.getMessage().contains("nvalid"), window.getMessage());
		} finally {
			StandInServer.onEventThread(() -> {
				window.dispose();
				return null;
			});
		}
	}

	@Test
	void theSpreadAddedFromTheQuoteMonitorItemStreamsTheNetOfItsLegs(@TempDir Path dir) throws Exception {
		StandInServer server = new StandInServer();
		ServiceConnection connection = server.connect().startMarketData();
		try {
			StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
			// the row of a quote monitor, whose price the option model prices the legs from
			QuoteMonitorPanel stocks = StandInServer.openMonitor(dir);
			ErrorCodes ibm = StandInServer.onEventThread(() -> stocks.addSymbol("IBM"));
			StandInServer.waitUntil(() -> ibm.marketData().hasLast(), 10000);
			StandInServer.onEventThread(() -> {
				OptionEnvironment.openCalendarSpread(ClientApplication.getInstance(), ibm);
				return null;
			});
			AtomicReference<CalendarSpreadWindow> found = new AtomicReference<>();
			StandInServer.waitUntil(() -> {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (w instanceof CalendarSpreadWindow && w.isShowing())
						found.set((CalendarSpreadWindow) w);
				return found.get() != null;
			}, 10000);
			CalendarSpreadWindow window = found.get();
			StandInServer.onEventThread(() -> {
				window.getPanel().expiryCombo.setSelectedItem("C");
				window.getPanel().strikeCombo.setSelectedItem(window.offered(1)[4]);
				window.getPanel().buyCombo.setSelectedItem(window.offered(2)[1]);
				window.getAddButton().doClick();
				return null;
			});
			// the quote monitor's row of the spread shows its legs' net bid and ask, not the stock's
			AtomicReference<QuoteMonitorPanel> monitor = new AtomicReference<>();
			AtomicReference<ErrorCodes> row = new AtomicReference<>();
			StandInServer.waitUntil(() -> {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (w instanceof QuoteMonitorPanel.QuoteWindow && w.isShowing() && ((QuoteMonitorPanel.QuoteWindow) w).getPanel() != stocks
							&& ((QuoteMonitorPanel.QuoteWindow) w).getPanel().getModel().getRowCount() > 0) {
						monitor.set(((QuoteMonitorPanel.QuoteWindow) w).getPanel());
						row.set(monitor.get().getModel().contractAt(0));
					}
				return row.get() != null && row.get().marketData().hasBid() && row.get().marketData().hasAsk();
			}, 10000);
			ErrorCodes spread = row.get();
			assertTrue(spread.isCombo());
			double bid = spread.marketData().getBid();
			assertTrue(Math.abs(bid) < 50 && bid < spread.marketData().getAsk(), "spread " + bid + "/" + spread.marketData().getAsk());

			// the Delta column, as the column menu adds it, shows the spread's delta
			StandInServer.onEventThread(() -> {
				for (java.awt.Component c : monitor.get().columnMenu().getComponents())
					if (c instanceof javax.swing.JMenuItem && "Delta".equals(((javax.swing.JMenuItem) c).getText()))
						((javax.swing.JMenuItem) c).doClick();
				return null;
			});
			StandInServer.waitUntil(() -> delta(monitor.get().getTable()).length() > 0, 15000);

			// a second spread of the same stock gets a row of its own
			StandInServer.onEventThread(() -> {
				window.getPanel().expiryCombo.setSelectedItem("C");
				window.getPanel().strikeCombo.setSelectedItem(window.offered(1)[3]);
				window.getPanel().buyCombo.setSelectedItem(window.offered(2)[1]);
				window.getAddButton().doClick();
				return null;
			});
			assertEquals(2, monitor.get().getModel().getRowCount());
			assertTrue(monitor.get().getModel().contractAt(1).isCombo());
		} finally {
			StandInServer.closeWindows();
			ClientApplication.current().setValue("settingsDirectory", null);
			connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			server.close();
		}
	}

	private static String delta(javax.swing.JTable table) {
		try {
			return StandInServer.onEventThread(() -> {
				for (int i = 0; i < table.getColumnCount(); i++)
					if ("Delta".equals(table.getColumnName(i)))
						return ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, i), 0, i)).getText();
				return "";
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void assertSameUnderlying(ErrorCodes ibm, LegBag legs) {
		assertEquals(ibm, legs.getLeg(0).getContract().getUnderlying());
	}
}
