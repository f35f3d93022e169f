package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jconnection.FixConnection;
import jfix.FixMessage;
import jibtypes.OrderAction;
import org.junit.jupiter.api.Test;

class OrderManagerTest {

	/** Splits the written bytes into the bodies of its "8=1/9=NNNN" frames. */
	private static List<FixMessage> frames(ByteArrayOutputStream out) {
		String s = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
		List<FixMessage> result = new ArrayList<>();
		int i = 0;
		while (i < s.length()) {
			int lenStart = s.indexOf("9=", i) + 2;
			int lenEnd = s.indexOf(FixMessage.SEPARATOR, lenStart);
			int len = Integer.parseInt(s.substring(lenStart, lenEnd));
			result.add(new FixMessage(s.substring(lenEnd + 1, lenEnd + 1 + len)));
			i = lenEnd + 1 + len;
		}
		return result;
	}

	@Test
	void transmitSendsANewOrderAndCancelReusesItsReference() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		OrderManager manager = new OrderManager();
		manager.setSender(new OrderMessageSender(new FixConnection(out)));
		Order order = new Order();
		order.setAction(OrderAction.BUY);
		order.setQuantity(100);
		order.setPrimaryPrice(10.5);

		assertFalse(order.isSubmitted());
		manager.placeOrder(order, new ErrorCodes());
		assertTrue(order.isSubmitted());
		manager.cancel(order);

		List<FixMessage> sent = frames(out);
		assertEquals(2, sent.size());
		assertEquals("D", sent.get(0).getString(35));
		assertEquals("1", sent.get(0).getString(54));
		assertEquals("100.0", sent.get(0).getString(38));
		assertEquals("10.5", sent.get(0).getString(44));
		assertNotNull(sent.get(0).getString(11));
		assertEquals("G", sent.get(1).getString(35));
		assertEquals(sent.get(0).getString(11), sent.get(1).getString(11));
		assertEquals(List.of(order), manager.getPlacedOrders());
	}

	@Test
	void aFilledOrderTakesNoCancelAndACancelRefusedAfterItsFillLeavesItFilled() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		OrderManager manager = new OrderManager();
		manager.setSender(new OrderMessageSender(new FixConnection(out)));
		Order order = new Order();
		order.setAction(OrderAction.BUY);
		order.setQuantity(100);
		order.setPrimaryPrice(10.5);
		manager.placeOrder(order, new ErrorCodes());
		String ref = "|11=" + order.getOrderRef() + "|";
		manager.onOrderReply(new jfix.MessageHandler(("35=8" + ref + "39=2|14=100|6=10.5").replace('|', FixMessage.SEPARATOR)));
		manager.cancel(order);
		// the server's refusal of a cancel that crossed the fill
		manager.onOrderReply(new jfix.MessageHandler(("35=9" + ref + "434=1|58=No working order to cancel").replace('|', FixMessage.SEPARATOR)));
		order.setPrimaryPrice(10.6);

		assertEquals("Filled", order.getStatusText());
		assertFalse(order.canTransmit());
		assertEquals(1, frames(out).size());
	}

	@Test
	void theReservedSizeAndRoutingStrategyGoOutOnlyWhenSetOnTheOrder() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		OrderManager manager = new OrderManager();
		manager.setSender(new OrderMessageSender(new FixConnection(out)));
		Order plain = new Order();
		Order set = new Order();
		Order chosenDefault = new Order();
		set.getAttributes().setValue(norrivio.attribs.DisplaySize.class, 60);
		set.getAttributes().setValue(norrivio.attribs.RoutingStrategyAttribute.class, belvalio.RoutingStrategy.BEST_PRICE);
		chosenDefault.getAttributes().setValue(norrivio.attribs.RoutingStrategyAttribute.class, belvalio.RoutingStrategy.DEFAULT);

		manager.placeOrder(plain, new ErrorCodes());
		manager.placeOrder(set, new ErrorCodes());
		manager.placeOrder(chosenDefault, new ErrorCodes());

		List<FixMessage> sent = frames(out);
		assertEquals(null, sent.get(0).getString(111));
		assertEquals(null, sent.get(0).getString(6590));
		assertEquals("60", sent.get(1).getString(111));
		assertEquals("BEST_PRICE", sent.get(1).getString(6590));
		assertEquals(null, sent.get(2).getString(6590));
	}

	@Test
	void aCloseOrdersMidpointGoesOutOnThePriceIncrement() {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("IBM");
		contract.marketData().setBid(443.0);
		contract.marketData().setAsk(443.08);
		OrderCreator close = OrderCreator.forClose(contract, null, 100, 100, trader.order.OrderSource.HOTKEY, null);
		assertEquals("443.04", Double.toString(close.getLimitPrice()));
	}

	@Test
	void aQuoteRequestGoesOutAsR() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		OrderManager manager = new OrderManager();
		manager.setSender(new OrderMessageSender(new FixConnection(out)));
		Order order = new Order();
		order.setAction(OrderAction.QUOTE_REQUEST);
		manager.transmit(order);
		assertEquals("R", frames(out).get(0).getString(35));
		assertEquals("2", frames(out).get(0).getString(54));
	}

	@Test
	void aStatusQueryGoesOutAsHNotAsACancel() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new OrderMessageSender(new FixConnection(out)).sendStatusQuery(new Order());
		assertEquals("H", frames(out).get(0).getString(35));
	}

	@Test
	void updatingAttachedOrdersMovesTheUnsentChildrenWithTheParentsPrice() {
		Order parent = new Order();
		parent.setAction(OrderAction.BUY);
		parent.setQuantity(100);
		parent.setPrimaryPrice(10);
		trader.order.AttachedOrders.attachBracket(parent, 1.0, 1.0, trader.order.OrderSource.HOTKEY, null);
		List<Order> children = new ArrayList<>();
		for (Order o : ClientApplication.getInstance().getOrderManager().getPlacedOrders()) {
			if (o.getParent() == parent) {
				children.add(o);
			}
		}
		assertEquals(2, children.size());

		parent.setPrimaryPrice(12);
		trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.updateAttached(parent);
		// the profit taker one basis above the parent's new price, the stop loss one below
		assertEquals(13.0, children.get(0).getPrimaryPrice(), 1e-9);
		assertEquals(11.0, children.get(1).getStopPrice(), 1e-9);
	}

	@Test
	void updatingAMarketOrdersAttachedOrdersPlacesThemAroundTheLastPrice() {
		ErrorCodes ibm = new ErrorCodes();
		ibm.marketData().setLast(440.0);
		Order parent = new Order();
		parent.setContract(ibm);
		parent.setAction(OrderAction.BUY);
		parent.setQuantity(100);
		int before = ClientApplication.getInstance().getOrderManager().getPlacedOrders().size();
		trader.order.AttachedOrders.attachBracket(parent, 1.0, 1.0, trader.order.OrderSource.HOTKEY, null);
		ibm.marketData().setLast(445.0);
		trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.updateAttached(parent);
		List<Order> placed = ClientApplication.getInstance().getOrderManager().getPlacedOrders();
		assertEquals(446.0, placed.get(before).getPrimaryPrice(), 1e-9);
		assertEquals(444.0, placed.get(before + 1).getStopPrice(), 1e-9);
	}

	@Test
	void aBatchSendsAChildOnlyWithItsParentAndAConfirmedAlertIsNotAskedAgain() {
		Order parent = new Order();
		Order child = new Order();
		child.setParent(parent);
		Order other = new Order();
		Order[] batch = trader.order.AttachedOrders.prepareForTransmit(new Order[] { child, parent, other });
		assertEquals(java.util.Arrays.asList(parent, other), java.util.Arrays.asList(batch));

		assertFalse(other.isAlertConfirmed());
		trader.alert.data.OrderAlert.acknowledge(other);
		assertTrue(other.isAlertConfirmed());
	}
}
