package trader.option.combo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MainWindow;
import jclient.StandInServer;

import jcolumn.QuoteMonitorPanel;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import obtator.jconnection.DisconnectReason;

import trader.common.factory.ApplicationFactory;
import trader.option.OptionEnvironment;

/**
 * A combo of the builder added to the quote monitor shows its greeks in the monitor's Delta
 * column: the legs' option models priced by the option model from the stand-in's prices; their
 * updates keep the row's selection.
 */
class ComboGreeksMonitorTest {
	@TempDir
	Path dir;

	private StandInServer server;
	private ServiceConnection connection;

	@AfterEach
	void stop() throws Exception {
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

	/** The quote monitor opened last. */
	private static QuoteMonitorPanel monitor() {
		QuoteMonitorPanel last = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof QuoteMonitorPanel.QuoteWindow && w.isDisplayable()) {
				last = ((QuoteMonitorPanel.QuoteWindow) w).getPanel();
			}
		}
		return last;
	}

	private static String cell(JTable table, int row, String header) {
		try {
			return StandInServer.onEventThread(() -> {
				for (int i = 0; i < table.getColumnCount(); i++) {
					if (header.equals(table.getColumnName(i))) {
						Component c = table.prepareRenderer(table.getCellRenderer(row, i), row, i);
						return ((JLabel) c).getText();
					}
				}
				return null;
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Builds a call spread of the symbol's first expiry in its combo builder, adds it to the quote
	 * monitor (the builder's own), selects its row and gives the Delta cell of its row.
	 */
	private static double callSpreadDelta(ClientApplication app, String symbol) throws Exception {
		ErrorCodes stock = new ErrorCodes();
		stock.setSymbol(symbol);
		stock.setSecurityType(SecurityType.STOCK);
		JFrame[] frame = new JFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = OptionEnvironment.openComboBuilder(app, stock));
		OptionComboPanel panel = (OptionComboPanel) frame[0].getContentPane().getComponent(0);
		OptionComboModel model = OptionComboPanel.modelOf(panel);
		StandInServer.waitUntil(() -> model.getLegs().size() == 42, 10000);
		SecurityDefinition first = (SecurityDefinition) model.getLegs().get(0);
		SecurityDefinition higher = (SecurityDefinition) model.getLegs().get(2);
		SwingUtilities.invokeAndWait(() -> {
			model.setValueAt(first.getExpiration(), 0, 2);
			model.setValueAt(OptionComboLayout.format(first.getStrike()), 0, 3);
			model.setValueAt("Sell", 1, 0);
			model.setValueAt(higher.getExpiration(), 1, 2);
			model.setValueAt(OptionComboLayout.format(higher.getStrike()), 1, 3);
		});
		StandInServer.waitUntil(() -> OptionComboPanel.currentComboOf(panel) != null, 10000);

		SwingUtilities.invokeAndWait(() -> panel.onAddToQuotePanel());
		QuoteMonitorPanel monitor = StandInServer.onEventThread(() -> monitor());
		// the Delta column, as its item in the column menu adds it (a monitor opened later has it already)
		SwingUtilities.invokeAndWait(() -> {
			for (Component c : monitor.columnMenu().getComponents()) {
				if (c instanceof JMenuItem && "Delta".equals(((JMenuItem) c).getText()) && !((JMenuItem) c).isSelected()) {
					((JMenuItem) c).doClick();
				}
			}
		});
		JTable table = monitor.getTable();
		StandInServer.waitUntil(() -> {
			String text = cell(table, 0, "Delta");
			return text != null && text.length() > 0;
		}, 15000);
		// a clicked row stays selected (its hotkeys trade it) while the greeks' updates redraw it
		SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
		Thread.sleep(2000);
		assertEquals(0, (int) StandInServer.onEventThread(() -> table.getSelectedRow()), symbol + " combo row selected");
		return Double.parseDouble(cell(table, 0, "Delta"));
	}

	@Test
	void callSpreadsOfTwoUnderlyingsAddedToTheQuoteMonitorEachShowAPositiveDeltaBelowOneAndStaySelected() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
		ClientApplication app = ClientApplication.getInstance();
		app.setValue("settingsDirectory", dir.toString());
		SwingUtilities.invokeAndWait(() -> ApplicationFactory.start("tester"));
		// a bought call less a sold call of a higher strike
		double delta = callSpreadDelta(app, "IBM");
		assertTrue(delta > 0 && delta < 1, "IBM call spread delta " + delta);
		// the next combo row, of another underlying, has greeks of its own (its row is not taken for the first)
		delta = callSpreadDelta(app, "MSFT");
		assertTrue(delta > 0 && delta < 1, "MSFT call spread delta " + delta);
	}
}
