package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import jconnection.ControlConnection;
import jconnection.FixConnection;
import jconnection.service.ServiceConnection;
import jibtypes.OrderAction;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;
import talrenex.OrderRow;

/** Orders the stand-in fills land in the trades rows, one row per contract and side. */
class TradesFromFillsTest {

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	void filledOrdersOfOneContractAndSideTotalInOneRow() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = new ControlConnection(new Route("127.0.0.1", server.port()),
					new LoginCredentials(StandInServer.USER, StandInServer.PASSWORD), null);
			ClientApplication app = ClientApplication.getInstance();
			app.setControlConnection(control);
			ServiceConnection connection = control.startMarketData();
			try {
				OrderManager manager = app.getOrderManager();
				manager.setSender(new OrderMessageSender(new FixConnection(connection)));
				ErrorCodes contract = new ErrorCodes();
				contract.setSymbol("TRDS");
				Order first = new Order();
				first.setAction(OrderAction.BUY);
				first.setQuantity(100);
				Order second = new Order();
				second.setAction(OrderAction.BUY);
				second.setQuantity(60);
				manager.placeOrder(first, contract);
				manager.placeOrder(second, contract);
				waitFor(() -> "Filled".equals(first.getStatusText()) && "Filled".equals(second.getStatusText()));

				OrderRow row = app.getTrades().find("TRDS", '1');
				assertEquals(160, row.getRoundedValue());
				assertEquals(2, row.getChildren().size());
				assertEquals(100 * first.getAvgFillPrice() + 60 * second.getAvgFillPrice(), row.getSumValue(), 1e-6);
			} finally {
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			}
		}
	}
}
