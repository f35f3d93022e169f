package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Fundamentals;
import jclient.StandInServer;
import jcolumn.QuoteMonitorPanel;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

/** The Fundamentals hotkey opens the fundamentals window of the selected row, with the ratios the server sends. */
class FundamentalsHotkeyTest {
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

	private static List<String> texts(java.awt.Container c, List<String> found) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JLabel)
				found.add(((JLabel) child).getText());
			if (child instanceof java.awt.Container)
				texts((java.awt.Container) child, found);
		}
		return found;
	}

	@Test
	void theSelectedRowsRatiosShowInTheFundamentalsWindow() throws Exception {
		QuoteMonitorPanel panel = StandInServer.openMonitor(dir);
		ErrorCodes ibm = StandInServer.onEventThread(() -> panel.addSymbol("IBM"));
		StandInServer.waitUntil(() -> ibm.isSubscribed(), 10000);
		StandInServer.onEventThread(() -> {
			panel.getTable().setRowSelectionInterval(0, 0);
			return null;
		});
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new ShowFundamentalsAction());
			return null;
		});
		Fundamentals fundamentals = ClientApplication.getInstance().getFeatures().getFundamentals();
		assertTrue(fundamentals.getWindow().isShowing());
		assertEquals("Fundamentals - IBM", fundamentals.getWindow().getTitle());
		StandInServer.waitUntil(() -> texts(fundamentals.getPanel(), new ArrayList<String>()).contains("PEEXCLXOR"), 10000);
		List<String> shown = texts(fundamentals.getPanel(), new ArrayList<String>());
		assertTrue(shown.contains("PEEXCLXOR"), shown.toString());
		assertTrue(shown.contains("YIELD"), shown.toString());
	}
}
