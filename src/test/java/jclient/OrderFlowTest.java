package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jconnection.ControlConnection;
import jconnection.FixConnection;
import jconnection.service.ServiceConnection;
import jibtypes.OrderAction;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;

/** Orders go out on the market data connection to the stand-in, and its replies move the orders' state. */
class OrderFlowTest {
	private StandInServer server;
	private ServiceConnection connection;
	private OrderManager manager;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		ControlConnection control = new ControlConnection(new Route("127.0.0.1", server.port()),
				new LoginCredentials(StandInServer.USER, StandInServer.PASSWORD), null);
		ClientApplication app = ClientApplication.getInstance();
		app.setControlConnection(control);
		connection = control.startMarketData();
		manager = app.getOrderManager();
		manager.setSender(new OrderMessageSender(new FixConnection(connection)));
	}

	@AfterEach
	void stop() throws Exception {
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static Order order(OrderAction action, int quantity, double price) {
		Order order = new Order();
		order.setAction(action);
		order.setQuantity(quantity);
		order.setPrimaryPrice(price);
		return order;
	}

	private static void waitFor(BooleanSupplier done, Object what) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean(), String.valueOf(what));
	}

	@Test
	void aMarketOrderFillsALimitOrderRestsUntilCancelledAndZeroQuantityIsRejected() throws Exception {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("IBM");
		Order market = order(OrderAction.BUY, 100, 0);
		Order resting = order(OrderAction.BUY, 50, 1.0);
		Order empty = order(OrderAction.BUY, 0, 0);

		manager.placeOrder(market, contract);
		manager.placeOrder(resting, contract);
		manager.placeOrder(empty, contract);
		waitFor(() -> "Filled".equals(market.getStatusText()), market.getStatusText());
		assertEquals(100.0, market.getFilledQuantity());
		assertTrue(market.getAvgFillPrice() > 0);
		assertEquals(OrderState.getAcknowledged(), market.getLifecycleState());
		waitFor(() -> "Submitted".equals(resting.getStatusText()), resting.getStatusText());
		assertEquals(OrderState.getAcknowledged(), resting.getLifecycleState());
		waitFor(() -> empty.getStatusText() != null, "no reply to the empty order");
		assertTrue(empty.getStatusText().startsWith("Rejected"), empty.getStatusText());
		assertEquals(OrderState.getCancelConfirmed(), empty.getLifecycleState());

		manager.cancel(resting);
		waitFor(() -> "Cancelled".equals(resting.getStatusText()), resting.getStatusText());
		assertEquals(OrderState.getCancelConfirmed(), resting.getLifecycleState());
		assertEquals(0.0, resting.getFilledQuantity());
	}

	@Test
	void aLadderPlacesOneRestingOrderPerLevelSteppingFromTheBasePrice() throws Exception {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("MSFT");
		Order base = order(OrderAction.BUY, 10, 1.0);
		base.setContract(contract);
		OrderLadder ladder = new OrderLadder(base);
		int before = manager.getPlacedOrders().size();

		ladder.generateLevels();

		java.util.List<Order> levels = manager.getPlacedOrders().subList(before, manager.getPlacedOrders().size());
		assertEquals(3, levels.size());
		assertEquals(1.03, levels.get(0).getPrimaryPrice(), 1e-9);
		assertEquals(1.01, levels.get(2).getPrimaryPrice(), 1e-9);
		for (Order level : levels) {
			waitFor(() -> "Submitted".equals(level.getStatusText()), level.getStatusText());
		}
	}
}
