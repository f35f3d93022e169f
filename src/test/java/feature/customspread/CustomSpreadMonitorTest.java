package feature.customspread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MainWindow;
import jclient.StandInServer;
import jclient.closeprice.CloseLabels;

import jcolumn.QuoteMonitorPanel;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

import trader.common.factory.ApplicationFactory;

/**
 * A custom spread as the quote monitor's "Custom Spread..." makes it: the formula typed in its
 * dialog is worked out in the row's Last and Close columns from the stand-in's prices, its Symbol
 * shows the formula, and a click on the row edits it again; a cancelled dialog adds no row.
 */
class CustomSpreadMonitorTest {
	@TempDir
	Path dir;

	private StandInServer server;
	private ServiceConnection connection;

	@AfterEach
	void stop() throws Exception {
		if (server == null) {
			return;
		}
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isDisplayable() && !(w instanceof MainWindow)) {
					w.dispose();
				}
			}
			if (MainWindow.getFrame() != null) {
				MainWindow.getFrame().close(false);
			}
		});
		ClientApplication.current().setValue("settingsDirectory", null);
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static <T> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText()))) {
				return type.cast(child);
			}
			T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static FormulaDialog shownDialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof FormulaDialog && w.isShowing()) {
				return (FormulaDialog) w;
			}
		}
		return null;
	}

	private static String cell(JTable table, int row, String header) {
		try {
			return StandInServer.onEventThread(() -> text(table, row, header));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String text(JTable table, int row, String header) {
		int column = -1;
		for (int i = 0; i < table.getColumnCount(); i++) {
			if (header.equals(table.getColumnName(i))) {
				column = i;
			}
		}
		Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
		return ((JLabel) c).getText();
	}

	@Test
	void theFormulaOfTheDialogIsWorkedOutInTheRowsPriceColumns() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
		ClientApplication app = ClientApplication.getInstance();
		app.setValue("settingsDirectory", dir.toString());
		AtomicReference<QuoteMonitorPanel> monitor = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			ApplicationFactory.start("tester");
			monitor.set(((QuoteMonitorPanel.QuoteWindow) QuoteMonitorPanel.openWindow(app)).getPanel());
		});
		ErrorCodes ibm = StandInServer.onEventThread(() -> monitor.get().addSymbol("IBM"));
		ErrorCodes msft = StandInServer.onEventThread(() -> monitor.get().addSymbol("MSFT"));
		StandInServer.waitUntil(() -> CloseLabels.getCloseValue(ibm) != Double.MAX_VALUE && CloseLabels.getCloseValue(msft) != Double.MAX_VALUE, 10000);
		JTable table = monitor.get().getTable();

		// an unknown symbol is refused (the dialog stays), and Cancel then adds no row
		SwingUtilities.invokeLater(() -> monitor.get().addCustomSpread());
		StandInServer.waitUntil(() -> shownDialog() != null, 10000);
		StandInServer.onEventThread(() -> {
			FormulaDialog dialog = shownDialog();
			find(dialog, JTextField.class, null).setText("$IBM$ / $NOSUCH$");
			find(dialog, JButton.class, "OK").doClick();
			assertTrue(dialog.isShowing());
			find(dialog, JButton.class, "Cancel").doClick();
			return null;
		});
		StandInServer.waitUntil(() -> shownDialog() == null, 10000);
		assertEquals(2, (int) StandInServer.onEventThread(() -> table.getRowCount()));

		SwingUtilities.invokeLater(() -> monitor.get().addCustomSpread());
		StandInServer.waitUntil(() -> shownDialog() != null, 10000);
		StandInServer.onEventThread(() -> {
			FormulaDialog dialog = shownDialog();
			// a stock divisor, worth 0 while the dialog checks the formula
			find(dialog, JTextField.class, null).setText("$IBM$ / $MSFT$");
			find(dialog, JButton.class, "OK").doClick();
			return null;
		});
		StandInServer.waitUntil(() -> shownDialog() == null, 10000);

		String ratio = FormulaDialog.formatNumber(CloseLabels.getCloseValue(ibm) / CloseLabels.getCloseValue(msft));
		StandInServer.waitUntil(() -> ratio.equals(cell(table, 2, "Close")), 10000);
		assertNotEquals("", cell(table, 2, "Last"));
		// no formula price in the other columns; the Symbol column shows the formula
		assertEquals("", cell(table, 2, "Bid"));
		assertTrue(cell(table, 2, "Symbol").startsWith("INTL BUSINESS MACHINES"), cell(table, 2, "Symbol"));
		// a click on the row edits its formula
		SwingUtilities.invokeLater(() -> monitor.get().getModel().onCellClicked(2, 0, null));
		StandInServer.waitUntil(() -> shownDialog() != null, 10000);
		StandInServer.onEventThread(() -> {
			FormulaDialog dialog = shownDialog();
			assertEquals("$IBM$ / $MSFT$ ", find(dialog, JTextField.class, null).getText());
			find(dialog, JButton.class, "Cancel").doClick();
			return null;
		});
		StandInServer.waitUntil(() -> shownDialog() == null, 10000);
		// the selection reads each row's own contract: the formula row has none
		StandInServer.onEventThread(() -> {
			table.setRowSelectionInterval(2, 2);
			return null;
		});
		assertEquals(null, StandInServer.onEventThread(() -> monitor.get().selectedContract()));
	}
}
