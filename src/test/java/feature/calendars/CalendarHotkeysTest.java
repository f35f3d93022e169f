package feature.calendars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import jclient.StandInServer;
import jcolumn.QuoteMonitorPanel;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;
import trader.common.factory.ApplicationFactory;

/** The calendar hotkeys open the server's economic events of the next two weeks, the selected row's earnings and those of each company the account holds. */
class CalendarHotkeysTest {
	private StandInServer server;
	private ServiceConnection connection;

	@TempDir
	Path dir;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		connection = server.connect().startMarketData();
		StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
	}

	@AfterEach
	void stop() throws Exception {
		StandInServer.closeWindows();
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static JTable table(JFrame window) {
		return (JTable) ((JScrollPane) window.getContentPane().getComponent(0)).getViewport().getView();
	}

	@Test
	void theCalendarHotkeysShowEventsAndTheSelectedRowsEarnings() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		QuoteMonitorPanel panel = StandInServer.openMonitor(dir);
		ErrorCodes ibm = StandInServer.onEventThread(() -> panel.addSymbol("IBM"));
		StandInServer.waitUntil(() -> ibm.isSubscribed() && ibm.getMarketData().hasLast(), 10000);
		StandInServer.onEventThread(() -> {
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new ShowEconomicEventsCalendarAction());
			panel.getHotkeys().run(new ShowCorporateEarningsAction());
			return null;
		});
		CalendarsModel calendars = app.service(ApplicationFactory.class).getCalendars();
		StandInServer.waitUntil(() -> table(calendars.getEconomicWindow()).getRowCount() > 0 && table(calendars.getEarningsWindow(ibm)).getRowCount() > 0, 10000);
		StandInServer.onEventThread(() -> {
			JTable events = table(calendars.getEconomicWindow());
			// the weekdays of the next two weeks, one economic event each
			assertTrue(events.getRowCount() >= 9 && events.getRowCount() <= 11, "" + events.getRowCount());
			assertEquals("Economic", events.getValueAt(0, 2));
			JTable earnings = table(calendars.getEarningsWindow(ibm));
			assertEquals("Corporate Earnings - IBM", calendars.getEarningsWindow(ibm).getTitle());
			assertEquals(5, earnings.getRowCount());
			// the quarter still to report has an estimate and no actual figure
			assertEquals("", earnings.getValueAt(4, 4));
			assertTrue(((String) earnings.getValueAt(3, 4)).length() > 0);
			return null;
		});
	}

	@Test
	void portfolioCalendarOpensTheEarningsOfEachHeldCompanyInItsOwnWindow() throws Exception {
		// the stand-in's DU1000 holds IBM, AAPL and MSFT
		ClientApplication app = ClientApplication.getInstance();
		app.setValue("accountId", "DU1000");
		QuoteMonitorPanel panel = StandInServer.openMonitor(dir);
		// as the Account window's Show asks for the account's positions
		jclient.PositionRequestManager.getInstance().subscribe(new jalrotor.def.AccountSpec("DU1000"));
		investment.analysis.Portfolio portfolio = jclient.Session.instance().portfolio();
		StandInServer.waitUntil(() -> portfolio.getSize() == 3, 10000);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new pelbetec.ShowPortfolioCalendarAction());
			return null;
		});
		CalendarsModel calendars = app.service(ApplicationFactory.class).getCalendars();
		java.util.Set<Object> estimates = new java.util.HashSet<Object>();
		for (Object position : portfolio.getPositions()) {
			ErrorCodes contract = ((investment.analysis.Position2) position).getContract();
			StandInServer.waitUntil(() -> table(calendars.getEarningsWindow(contract)).getRowCount() > 0, 10000);
			assertEquals("Corporate Earnings - " + contract.getSymbol(), calendars.getEarningsWindow(contract).getTitle());
			estimates.add(StandInServer.onEventThread(() -> table(calendars.getEarningsWindow(contract)).getValueAt(0, 3)));
		}
		assertEquals(3, estimates.size(), "each company's own estimates: " + estimates);
	}

	@Test
	void aFunctionKeyAssignedInTheCatalogueReachesTheEarningsPastTheTablesOwnBinding() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		QuoteMonitorPanel panel = StandInServer.openMonitor(dir);
		ErrorCodes ibm = StandInServer.onEventThread(() -> panel.addSymbol("IBM"));
		StandInServer.waitUntil(() -> ibm.isSubscribed(), 10000);
		boolean taken = StandInServer.onEventThread(() -> {
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().updateLinked(panel);
			feature.configure.HotkeyConfigurator catalogue = panel.getHotkeys().getHelper();
			for (int i = 0; i < catalogue.getRegistry().size(); i++)
				if (catalogue.getRegistry().getHotkey(i).getActionClass() == ShowCorporateEarningsAction.class)
					catalogue.select(catalogue.getRegistry().getHotkey(i));
			catalogue.setKey(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
			catalogue.assignSelected();
			catalogue.dispose();
			// F8 pressed in the table, whose own keys (F8 focuses the header) are looked up first
			return SwingUtilities.processKeyBindings(new KeyEvent(panel.getTable(), KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F8, KeyEvent.CHAR_UNDEFINED));
		});
		assertTrue(taken);
		CalendarsModel calendars = app.service(ApplicationFactory.class).getCalendars();
		StandInServer.waitUntil(() -> calendars.getEarningsWindow(ibm) != null && table(calendars.getEarningsWindow(ibm)).getRowCount() > 0, 10000);
		assertEquals("Corporate Earnings - IBM", calendars.getEarningsWindow(ibm).getTitle());
	}
}
