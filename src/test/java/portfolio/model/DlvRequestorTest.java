package portfolio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

import jclient.StandInServer;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

/** The values of contracts in the base currency, asked of the server on the market data connection. */
class DlvRequestorTest {

	@Test
	void theServerValuesKnownContractsAndTheRestTimeOut() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ServiceConnection connection = server.connect().startMarketData();
			try {
				Map[] result = new Map[1];
				new DlvRequestor(Arrays.asList(ModelRebalancerTest.stock(8314, "IBM", 100), ModelRebalancerTest.stock(1, "NONE", 1)), 3000,
						values -> result[0] = values).start();
				StandInServer.waitUntil(() -> result[0] != null, 10000);

				assertNotNull(result[0]);
				// the unknown conid has no value: the request ends at its timeout with IBM's alone
				assertEquals(1, result[0].size());
				assertTrue(((Double) result[0].get(Integer.valueOf(8314))).doubleValue() > 0);
			} finally {
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			}
		}
	}
}
