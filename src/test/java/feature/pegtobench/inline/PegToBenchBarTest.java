package feature.pegtobench.inline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderCreator;
import jclient.StandInServer;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import norrivio.attribs.holder.ReferenceContractHolder;

import obtator.jconnection.DisconnectReason;

import trader.common.factory.ApplicationFactory;

/**
 * The orders window's Peg to Bench... bar on an order not yet sent: the reference contract typed by
 * symbol is looked up, OK sends the order with its peg attributes, and the stand-in prices it from
 * the reference (a sell pegged far above the market rests; a reference price outside the range is refused).
 */
class PegToBenchBarTest {
	@TempDir
	Path dir;

	private StandInServer server;
	private ServiceConnection connection;

	@AfterEach
	void stop() throws Exception {
		StandInServer.closeWindows();
		ClientApplication.current().setValue("settingsDirectory", null);
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			AbstractButton b = child instanceof Container ? button((Container) child, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** A sell of 100 IBM that waits for Transmit, pegged through the orders window's bar; OK pressed. */
	private Order pegged(ClientApplication app, String start, String lower) throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		OrderCreator sell = new OrderCreator(trader.order.OrderSource.HOTKEY);
		sell.setSide('2');
		sell.setQuantity(100);
		Order order = app.getOrderManager().createOrder(ibm, sell, null, null);
		PegToBenchInlineFactory bar = StandInServer.onEventThread(() -> app.getFeatures().getOrdersPanel().pegToBench(order));
		PegToBenchOrderPanel fields = ((PegToBenchInlineController) bar.getController()).getOrderPanel();
		StandInServer.onEventThread(() -> {
			fields.getStartingPriceField().setText(start);
			fields.getPeggedChangeField().setText("-0.5");
			fields.getReferenceChangeField().setText("1");
			fields.getStockRangeLowerField().setText(lower);
			fields.getReferenceContractField().setText("SPY");
			fields.getReferenceContractField().postActionEvent();
			return null;
		});
		StandInServer.waitUntil(() -> ReferenceContractHolder.INSTANCE.getContractValue().getConId() == 756733, 10000);
		StandInServer.onEventThread(() -> {
			button(bar.create(), "OK").doClick();
			return null;
		});
		StandInServer.waitUntil(() -> order.getStatusText() != null, 10000);
		return order;
	}

	@Test
	void thePeggedBarSendsTheOrderWithItsReferenceAndTheStandInPricesItFromTheReference() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
		ClientApplication app = ClientApplication.getInstance();
		app.getOrderManager().setSender(new jclient.OrderMessageSender(new jconnection.FixConnection(connection)));
		app.setValue("settingsDirectory", dir.toString());
		SwingUtilities.invokeAndWait(() -> ApplicationFactory.start("tester"));

		Order rests = pegged(app, "100000", "");
		assertTrue(rests.isPegToBench());
		assertEquals("Submitted", rests.getStatusText());
		assertEquals(756733, rests.getAttributes().getReferenceConId());
		assertTrue(rests.isSubmitted());

		Order refused = pegged(app, "100", "100000");
		assertTrue(refused.getStatusText().startsWith("Rejected"), refused.getStatusText());
		assertFalse(refused.getFilledQuantity() > 0);
		// each order keeps its own values
		assertEquals(100000.0, ((norrivio.DoubleAttribute) rests.getAttributes().findAttribute(norrivio.attribs.StartingPrice.class)).getDoubleValue());
		assertEquals(100.0, ((norrivio.DoubleAttribute) refused.getAttributes().findAttribute(norrivio.attribs.StartingPrice.class)).getDoubleValue());
	}
}
