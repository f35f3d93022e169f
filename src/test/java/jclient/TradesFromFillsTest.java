package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jconnection.ControlConnection;
import jconnection.FixConnection;
import jconnection.service.ServiceConnection;
import jibtypes.OrderAction;
import obtator.jconnection.DisconnectReason;
import talrenex.OrderRow;

/** Orders the stand-in fills land in the trades rows, one row per contract and side. */
class TradesFromFillsTest {

	@Test
	void filledOrdersOfOneContractAndSideTotalInOneRow() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			ClientApplication app = ClientApplication.getInstance();
			ServiceConnection connection = control.startMarketData();
			try {
				OrderManager manager = app.getOrderManager();
				manager.setSender(new OrderMessageSender(new FixConnection(connection)));
				ErrorCodes contract = new ErrorCodes();
				contract.setSymbol("TRDS");
				contract.setExchange("SMART");
				Order first = new Order();
				first.setAction(OrderAction.BUY);
				first.setQuantity(100);
				first.setOrderType(jibtypes.OrderState.LMT);
				Order second = new Order();
				second.setAction(OrderAction.BUY);
				second.setQuantity(60);
				manager.placeOrder(first, contract);
				manager.placeOrder(second, contract);
				StandInServer.waitUntil(() -> "Filled".equals(first.getStatusText()) && "Filled".equals(second.getStatusText()), 10000);

				OrderRow row = app.getTrades().find("TRDS", '1');
				assertEquals(160, row.getRoundedValue());
				assertEquals(2, row.getChildren().size());
				// each trade keeps its order's contract, order type and account
				talrenex.Order trade = row.getOrder();
				assertEquals("SMART", trade.<String>getExchange());
				assertEquals("1 0 LMT", row.getTypeText());
				assertEquals(true, trade.getAccount().isPrimary());
				// the row's remark is the server's word on its order
				assertEquals("Filled", row.getRemarkText());
				assertEquals(100 * first.getAvgFillPrice() + 60 * second.getAvgFillPrice(), row.getSumValue(), 1e-6);
			} finally {
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			}
		}
	}
}
