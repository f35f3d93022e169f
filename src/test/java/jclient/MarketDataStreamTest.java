package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;

class MarketDataStreamTest {

    private static ErrorCodes stock(String symbol) {
        ErrorCodes contract = new ErrorCodes();
        contract.setSymbol(symbol);
        contract.setSecurityType(SecurityType.STOCK);
        return contract;
    }

    private static void waitUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void subscribedContractsTakeTheStandInsTicksUntilCancelled() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = new ControlConnection(new Route("127.0.0.1", server.port()),
                    new LoginCredentials(StandInServer.USER, StandInServer.PASSWORD), null);
            app.setControlConnection(control);
            ServiceConnection connection = control.startMarketData();
            try {
                ErrorCodes ibm = stock("IBM");
                ErrorCodes msft = stock("MSFT");
                app.subscribe(new ErrorCodes[] { ibm, msft });
                waitUntil(() -> ibm.marketData().getVolume() > 0 && msft.marketData().getVolume() > 0, 10000);

                MarketData md = ibm.marketData();
                assertTrue(md.getBid() < md.getLast() && md.getLast() < md.getAsk());
                assertTrue(md.hasClose());
                // each symbol walks from its own price
                assertNotEquals(md.getClose(), msft.marketData().getClose());
                long volume = md.getVolume();
                waitUntil(() -> ibm.marketData().getVolume() > volume, 3000);

                app.unsubscribe(new ErrorCodes[] { ibm });
                Thread.sleep(500);
                long stopped = md.getVolume();
                long other = msft.marketData().getVolume();
                Thread.sleep(1200);
                assertEquals(stopped, md.getVolume());
                assertTrue(msft.marketData().getVolume() > other);
            } finally {
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }
}
