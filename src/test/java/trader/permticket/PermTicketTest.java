package trader.permticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MainWindow;
import jclient.Order;
import jclient.StandInServer;

import jcolumn.QuoteMonitorPanel;

import jibtypes.OrderAction;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

import trader.common.factory.ApplicationFactory;

/**
 * The order ticket as the quote monitor's "Order Ticket..." opens it: Buy transmits at once, the
 * Sell toggle with Transmit sells, each order goes to the stand-in and fills (the Orders window
 * names its action), and the ticket then takes a new order; an order without quantity is not sent.
 * Each order goes out with the session's account (the one picked last), and one left resting is
 * cancelled from the Orders window's Cancel.
 */
class PermTicketTest {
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
		ClientApplication.current().register(jalrotor.def.AccountSpec.class, null);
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

	/** The button of that text in c, or null. */
	private static JButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			JButton found = child instanceof JButton && text.equals(((JButton) child).getText()) ? (JButton) child
					: child instanceof Container ? button((Container) child, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Order newest(List<Order> orders, ErrorCodes contract, int before) {
		return orders.size() > before ? orders.get(orders.size() - 1) : null;
	}

	@Test
	void buyAndToggledSellGoOutAndFillAndTheTicketTakesANewOrder() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
		ClientApplication app = ClientApplication.getInstance();
		// as the login does: orders go out on the market data connection
		app.getOrderManager().setSender(new jclient.OrderMessageSender(new jconnection.FixConnection(connection)));
		app.setValue("settingsDirectory", dir.toString());
		// as the login does with the stand-in's accounts: the first is the session's
		ApplicationFactory.setAccounts("DU1000,DU2000");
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

		PermTicketFrame ticket = StandInServer.onEventThread(() -> app.getFeatures().getPermTicket().open(ibm.get(), null, null));
		assertNotNull(ticket);
		assertTrue(ticket.isShowing());
		assertSame(ticket, StandInServer.onEventThread(() -> app.getFeatures().getPermTicket().open(ibm.get(), null, null)));
		int before = app.getOrderManager().getPlacedOrders().size();

		// Buy transmits the ticket's order at once
		Order first = ticket.getController().getOrder();
		StandInServer.onEventThread(() -> {
			ticket.getQuantityField().setText("10");
			((JButton) find((Container) ticket.getPanel().getButtonPanel(), JButton.class)).doClick();
			return null;
		});
		StandInServer.waitUntil(() -> "Filled".equals(first.getStatusText()), 10000);
		assertEquals('1', first.getFixSide());
		assertEquals(10.0, first.getQuantity());
		assertSame(first, ticket.getController().getLastTransmitted());
		assertEquals("DU1000", first.getAccount().getAccount());
		assertTrue(ticket.getController().getOrder() != first);
		assertEquals(jfix.FixOrderState.N, ticket.getController().getOrder().getState());

		// the Sell toggle then Transmit sells the new order, in the account picked since
		app.register(jalrotor.def.AccountSpec.class, new jalrotor.def.AccountSpec("DU2000"));
		Order second = ticket.getController().getOrder();
		StandInServer.onEventThread(() -> {
			((JButton) ticket.getPanel().getSellButton()).doClick();
			assertTrue(ticket.getPanel().getActionButton().isEnabled());
			((veldaren.ColoredButton) ticket.getPanel().getActionButton()).doClick();
			return null;
		});
		StandInServer.waitUntil(() -> "Filled".equals(second.getStatusText()), 10000);
		assertEquals('2', second.getFixSide());
		assertEquals("DU2000", second.getAccount().getAccount());
		assertEquals(10.0, second.getQuantity());

		// the Orders window names each ticket order's action
		JTable orders = StandInServer.onEventThread(() -> {
			app.getFeatures().getOrdersPanel().show(null);
			for (Window w : Window.getWindows()) {
				if (w instanceof JFrame && "Orders".equals(((JFrame) w).getTitle()) && w.isShowing()) {
					return find((Container) w, JTable.class);
				}
			}
			return null;
		});
		List<Order> placed = app.getOrderManager().getPlacedOrders();
		assertEquals(OrderAction.BUY, StandInServer.onEventThread(() -> orders.getValueAt(placed.indexOf(first), 1)));
		assertEquals(OrderAction.SELL, StandInServer.onEventThread(() -> orders.getValueAt(placed.indexOf(second), 1)));

		// an order of no quantity is refused and nothing goes out
		int sent = app.getOrderManager().getPlacedOrders().size();
		Order third = ticket.getController().getOrder();
		StandInServer.onEventThread(() -> {
			ticket.getQuantityField().setText("0");
			((JButton) find((Container) ticket.getPanel().getButtonPanel(), JButton.class)).doClick();
			return null;
		});
		assertFalse(third.isSubmitted());
		assertEquals(sent, app.getOrderManager().getPlacedOrders().size());
		assertEquals("no quantity", app.getOrderManager().getValidator().getError());
		assertNull(newest(app.getOrderManager().getPlacedOrders(), ibm.get(), sent));
		assertTrue(sent > before);

		// a resting ticket order is cancelled from the Orders window's Cancel, once confirmed
		Order resting = ticket.getController().getOrder();
		StandInServer.onEventThread(() -> {
			ticket.getQuantityField().setText("5");
			ticket.getPriceField().setText("400");
			((JButton) find((Container) ticket.getPanel().getButtonPanel(), JButton.class)).doClick();
			return null;
		});
		StandInServer.waitUntil(() -> "Submitted".equals(resting.getStatusText()), 10000);
		SwingUtilities.invokeLater(() -> {
			int row = app.getOrderManager().getPlacedOrders().indexOf(resting);
			orders.setRowSelectionInterval(row, row);
			button(SwingUtilities.getWindowAncestor(orders), "Cancel").doClick();
		});
		StandInServer.waitUntil(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof javax.swing.JDialog && w.isShowing() && button((Container) w, "Yes") != null) {
					SwingUtilities.invokeLater(() -> button((Container) w, "Yes").doClick());
					return true;
				}
			}
			return false;
		}, 5000);
		StandInServer.waitUntil(() -> "Cancelled".equals(resting.getStatusText()), 10000);
	}
}
