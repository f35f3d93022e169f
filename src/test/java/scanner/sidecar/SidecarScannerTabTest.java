package scanner.sidecar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.MainWindow;
import jclient.StandInServer;
import jclient.page.PageActions;
import jclient.popup.TablePopupAdapter;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

import scanner.ContractRow;
import scanner.sidecar.vehicle.FilterSidecarWindow;

import trader.common.factory.ApplicationFactory;
import trader.tab.TabWindow;

/**
 * The toolbar's Scanner opens the sidecar scanner: with no saved template it asks the server for
 * its scanner parameters, then shows the top gainers and losers grids, each filled by its scan.
 */
class SidecarScannerTabTest {
	@TempDir
	Path dir;

	private StandInServer server;
	private ServiceConnection connection;

	@AfterEach
	void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w.isDisplayable() && !(w instanceof MainWindow))
					w.dispose();
			if (MainWindow.getFrame() != null)
				MainWindow.getFrame().close(false);
		});
		ClientApplication.current().setValue("settingsDirectory", null);
		if (connection != null)
			connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		if (server != null)
			server.close();
	}

	private static <T> void collect(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}

	private static double value(SidecarScannerTable table, int row) {
		return Double.parseDouble(((ContractRow) table.getTableModel().getRowAt(row, 0)).getScanContract().getDistance());
	}

	@Test
	void scannerShowsTheGainersAndLosersOfTheServersFirstInstrument() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		StandInServer.waitUntil(() -> ClientApplication.getInstance().getHmdsManager().isReady(), 10000);
		ClientApplication.getInstance().setValue("settingsDirectory", dir.toString());
		SwingUtilities.invokeAndWait(() -> ApplicationFactory.start("tester"));

		SwingUtilities.invokeAndWait(() -> PageActions.SCANNER.actionPerformed(null));
		AtomicReference<TabWindow> window = new AtomicReference<>();
		List<SidecarScannerTable> tables = new ArrayList<>();
		StandInServer.waitUntil(() -> {
			tables.clear();
			for (Window w : Window.getWindows())
				if (w instanceof TabWindow && w.isShowing()) {
					window.set((TabWindow) w);
					collect((TabWindow) w, SidecarScannerTable.class, tables);
				}
			return tables.size() == 2 && tables.get(0).getRowCount() == 4 && tables.get(1).getRowCount() == 4;
		}, 15000);
		assertTrue(Flags.isReady());

		// gainers first, highest change first; losers lowest first
		SidecarScannerPanel gainers = tables.get(0).sidecarTabable();
		SidecarScannerPanel losers = tables.get(1).sidecarTabable();
		assertEquals("TOP_PERC_GAIN", gainers.getScanCode());
		assertEquals("TOP_PERC_LOSE", losers.getScanCode());
		// the window's title names the scans by the server's names
		List<javax.swing.JLabel> labels = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> collect(window.get(), javax.swing.JLabel.class, labels));
		assertTrue(labels.stream().anyMatch(l -> "Top % Gainers / Top % Losers".equals(l.getText())));
		assertEquals("Change %", tables.get(0).getColumnModel().getColumn(2).getHeaderValue());
		for (int i = 1; i < 4; i++) {
			assertTrue(value(tables.get(0), i - 1) >= value(tables.get(0), i));
			assertTrue(value(tables.get(1), i - 1) <= value(tables.get(1), i));
		}
		StandInServer.waitUntil(() -> TablePopupAdapter.toText(tables.get(0), new int[] { 0, 1, 2, 3 }).contains("IBM"), 10000);

		// the header's Settings button shows the template beside the scanner
		SwingUtilities.invokeAndWait(() -> gainers.getOwner().getTab().editTemplate());
		AtomicReference<FilterSidecarWindow> editor = new AtomicReference<>();
		StandInServer.waitUntil(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof FilterSidecarWindow && w.isShowing())
					editor.set((FilterSidecarWindow) w);
			return editor.get() != null;
		}, 5000);
		assertEquals("STK", editor.get().getTemplate().getProduct());
	}
}
