package feature.customspread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.StandInServer;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

/**
 * A formula's stock entries are looked up at the server: each takes the contract of its symbol, and
 * a symbol of no contract is refused.
 */
class StockEntryLookupTest {
	private StandInServer server;
	private ServiceConnection connection;

	@AfterEach
	void stop() throws Exception {
		connection.stop( DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	@Test
	void eachEntryTakesTheContractOfItsSymbol() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		StandInServer.waitUntil( () -> connection.hasActiveConnection(), 10000);

		Formula formula = new Formula();
		formula.parse( "$IBM$ - 2*$msft$", null);
		assertEquals( "$IBM$ - 2 * $msft$ ", formula.formatNames());
		assertTrue( formula.formatTokens().startsWith( "INTL BUSINESS MACHINES"), formula.formatTokens());
		assertTrue( formula.formatTokens().contains( "MICROSOFT CORP"), formula.formatTokens());
		// a symbol that no contract has is refused as the formula's other errors are
		assertEquals( "\"$NOSUCH$\" is invalid", assertThrows( Exception.class, () -> formula.parse( "$NOSUCH$ + 1", null)).getMessage());
	}
}
