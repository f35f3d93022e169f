package feature.greekportfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTextField;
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

import obtator.jconnection.DisconnectReason;

import trader.common.factory.ApplicationFactory;
import trader.tab.TabFrame;

/**
 * The greek portfolio as the quote monitor's "Greek Portfolio..." opens it: the stand-in's options
 * of the row's contract are listed, an option added is worked out from its and the underlying's
 * quotes, the quantity editor sells it (what is typed stays over the reloads until Enter), a price
 * applied works it out there, and a delta interval raises the alarm.
 */
class GreekPortfolioTest {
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

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void anOptionAddedIsWorkedOutSoldRepricedAndAlarmed() throws Exception {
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
			JTextField field = find(monitor.get(), JTextField.class);
			field.setText("IBM");
			field.postActionEvent();
		});
		AtomicReference<ErrorCodes> ibm = new AtomicReference<>();
		StandInServer.waitUntil(() -> {
			for (ErrorCodes c : monitor.get().getModel().contracts()) {
				if ("IBM".equals(c.getSymbol()) && c.getConid() != 0) {
					ibm.set(c);
				}
			}
			return ibm.get() != null;
		}, 10000);

		AlarmErrorHandler tab = StandInServer.onEventThread(() -> {
			app.getFeatures().getTabFrameFactory().openGreekPortfolio(ibm.get(), null);
			return (AlarmErrorHandler) app.getFeatures().getTabFrameFactory().findTabByClass(AlarmErrorHandler.class);
		});
		GreekPortfolioView view = tab.getView();
		assertNotNull(view);
		TabFrame frame = tab.getFrame();
		assertTrue(frame.isShowing() && frame.getWidth() > 100);
		ListPanel list = view.getListPanel();
		StandInServer.waitUntil(() -> list.getEntryCount() == 42, 10000);

		// the first call bought: its delta follows the underlying's and its own quotes
		ListEntry call = StandInServer.onEventThread(() -> {
			int i = 0;
			while (list.getEntry(i).getResult().isPut()) {
				i++;
			}
			list.getList().setSelectedIndex(i);
			list.addSelected(1);
			return list.getEntry(i);
		});
		GreekPortfolioModel model = view.getPortfolioModel();
		PortfolioTable table = PortfolioTab.getTable(view.getPortfolioTab());
		StandInServer.waitUntil(() -> table.getRowCount() == 1 && call.getResult().getDelta() > 0
				&& !Double.isNaN(call.getResult().getMarketPrice()), 10000);
		double bought = model.getTotal(0);
		assertTrue(bought > 0 && bought < 100, "delta of one call: " + bought);
		assertTrue(table.getTotals().getText().contains("Delta"));
		StandInServer.waitUntil(() -> view.getOrderPanel().getOrder() != null, 5000);
		assertTrue(view.getOrderPanel().getText().startsWith("SELL "), view.getOrderPanel().getText());

		// selling two through the quantity editor turns the delta and the hedge round; what is typed
		// stays over a reload of the table until Enter takes it
		QuantityField field = table.getQuantityEditor().getField();
		StandInServer.onEventThread(() -> {
			table.getTable().setRowSelectionInterval(0, 0);
			field.requestFocus();
			return null;
		});
		StandInServer.waitUntil(field::isFocusOwner, 5000);
		StandInServer.onEventThread(() -> {
			field.setText("-2");
			model.refresh();
			return null;
		});
		StandInServer.onEventThread(() -> {
			assertEquals("-2", field.getText());
			field.postActionEvent();
			return null;
		});
		assertEquals(-2, call.getQuantity());
		assertTrue(model.getTotal(0) < 0);
		belvalio.greekportfolio.GreekPortfolioItem item = (belvalio.greekportfolio.GreekPortfolioItem) model.getContent().getItems().get(0);
		assertEquals(2, item.getRatio());
		assertEquals('2', item.getSide());
		StandInServer.waitUntil(() -> view.getOrderPanel().getText().startsWith("BUY "), 5000);

		// a higher price applied: the sold calls lose value against the live price
		PortfolioSettingsPanel settings = view.getSettingsPanel();
		StandInServer.onEventThread(() -> {
			settings.getPriceField().setText(String.valueOf(Math.round(model.getPrice() * 1.2)));
			settings.getApplyButton().doClick();
			return null;
		});
		assertNotNull(model.getCurrentValue());
		assertTrue(call.getResult().getChangeInNetValue() < 0);
		assertTrue(model.getTotal(0) < 2 * bought * -1, "deeper in the money: " + model.getTotal(0));

		// a delta interval the portfolio is outside of raises the alarm; a price of 0 is refused
		StandInServer.onEventThread(() -> {
			settings.getDeltaFrom().setSelectedItem("-10");
			settings.getDeltaTo().setSelectedItem("10");
			settings.getPriceField().setText("");
			settings.getApplyButton().doClick();
			return null;
		});
		assertTrue(model.getAlarms().contains("Delta"));
		assertTrue(table.getTotals().getText().contains("Alarm"));
		assertFalse(model.getCurrentValue() != null);
		StandInServer.onEventThread(() -> {
			settings.getPriceField().setText("0");
			assertThrowsPrice(settings);
			return null;
		});

		// the closed frame stops following the quotes
		assertTrue(GreekPortfolioView.getIndicator(view).isRunning());
		StandInServer.onEventThread(() -> {
			frame.dispose();
			return null;
		});
		StandInServer.waitUntil(() -> !GreekPortfolioView.getIndicator(view).isRunning() && !model.isActive(), 5000);
	}

	private static void assertThrowsPrice(PortfolioSettingsPanel settings) {
		try {
			PortfolioSettingsPanel.applySettings(settings);
		} catch (trader.common.PriceException e) {
			return;
		}
		throw new AssertionError("a price of 0 is taken");
	}
}
