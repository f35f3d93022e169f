package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;


import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import jcolumn.QuoteMonitorPanel;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;
import pelbetec.ShowFundamentalsAction;
import javax.swing.JTable;

/** The fundamentals window shows the selected row's target price, price chart and dividend history from the server. */
class FundamentalsDividendsTest {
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

	private static JTable table(java.awt.Container c) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JTable)
				return (JTable) child;
			if (child instanceof java.awt.Container && table((java.awt.Container) child) != null)
				return table((java.awt.Container) child);
		}
		return null;
	}

	@Test
	void theFundamentalsHotkeyShowsTargetPriceAndDividends() throws Exception {
		QuoteMonitorPanel panel = StandInServer.openMonitor(dir);
		ErrorCodes ibm = StandInServer.onEventThread(() -> panel.addSymbol("IBM"));
		StandInServer.waitUntil(() -> ibm.isSubscribed(), 10000);
		StandInServer.onEventThread(() -> {
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new ShowFundamentalsAction());
			return null;
		});
		FundamentalsPanel shown = ClientApplication.getInstance().getFeatures().getFundamentals().getPanel();
		PriceSummaryPanel price = shown.getPriceSummary();
		StandInServer.waitUntil(() -> table(shown).getRowCount() == 8 && price.priceLabel.getText().matches("[0-9.,]+"), 10000);
		StandInServer.onEventThread(() -> {
			JTable dividends = table(shown);
			assertEquals(8, dividends.getRowCount());
			DividendItem newest = (DividendItem) dividends.getModel().getValueAt(0, 0);
			DividendItem next = (DividendItem) dividends.getModel().getValueAt(1, 0);
			assertTrue(newest.exDate().date().isAfter(next.exDate().date()));
			assertEquals("Cash", newest.type());
			assertTrue(price.targetPrice > 0 && price.targetPrice != Double.MAX_VALUE);
			assertEquals("USD", price.currency);
			return null;
		});
	}
}
