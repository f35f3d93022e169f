package feature.customspread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.StandInServer;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

/** A formula's stock entries are looked up at the server: each takes the contract of its symbol. */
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
		// an unknown symbol keeps its name and counts 0
		formula.parse( "$NOSUCH$ + 1", null);
		assertTrue( formula.formatTokens().startsWith( "NOSUCH"), formula.formatTokens());
		assertEquals( 1, formula.evaluate( -1));
	}
}
