package ixnorel;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ApiSettings;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderManager;
import jclient.OrderMessageSender;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.FixConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;
import obtator.jconnection.DisconnectReason;
import trader.common.tag.DateTimeTags;

/** Orders of an outside program go through the OrderRouter's checks into the order manager and to the stand-in. */
class OrderRoutingTest {
    private StandInServer server;
    private ServiceConnection connection;
    private SocketServer api;
    private ApiClient client;
    private OrderManager manager;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer();
        ControlConnection control = server.connect();
        connection = control.startMarketData();
        ClientApplication app = ClientApplication.getInstance();
        // the settings the application registers when it starts
        if (app.getSettings() == null)
            app.register(belvalio.Settings.class, new belvalio.Settings());
        manager = app.getOrderManager();
        manager.setSender(new OrderMessageSender(new FixConnection(connection)));
        int port = ApiClient.freePort();
        api = SocketServer.startIfEnabled(new ApiSettings() {
            public int getPort() {
                return port;
            }
        });
        assertNotNull(api);
        client = new ApiClient(port);
    }

    @AfterEach
    void stop() throws Exception {
        client.close();
        api.stop();
        connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
        server.close();
    }

    private static Order placed(String symbol) {
        for (Order o : ClientApplication.getInstance().getOrderManager().getPlacedOrders()) {
            if (o.getContract() != null && symbol.equals(o.getContract().getSymbol()))
                return o;
        }
        return null;
    }

    @Test
    void anOrderIsRoutedThroughTheContractDetailsToTheStandIn() throws Exception {
        client.placeOrder(21, "MSFT", "SMART", "BUY", 100, "LMT", "250.5", "");
        waitUntil(() -> placed("MSFT") != null, 10000);
        Order order = placed("MSFT");
        assertEquals(100.0, order.getQuantity());
        // the stand-in answers the order
        waitUntil(() -> order.getStatusText() != null, 10000);

        // a market order goes out without a price and fills
        client.placeOrder(22, "IBM", "SMART", "SELL", 100, "MKT", "", "");
        waitUntil(() -> placed("IBM") != null, 10000);
        Order market = placed("IBM");
        assertEquals(0.0, market.getPrimaryPrice());
        waitUntil(() -> "Filled".equals(market.getStatusText()), 10000);
    }

    /** A contract whose details the client already has, with restrictions and trading rules. */
    private static ErrorCodes cached(String symbol, int conid, boolean restricted) {
        SecurityDefinition def = new SecurityDefinition();
        def.setConid(conid);
        def.setSymbol(symbol);
        def.setSecType(SecurityType.STOCK);
        def.setExchange("SMART");
        ErrorCodes contract = ClientApplication.getInstance().getContractCache().store(def);
        contract.setRestrictions(restricted ? "restricted" : null);
        return contract;
    }

    @Test
    void theRoutingRestrictionsRefuseOrders() throws Exception {
        ErrorCodes open = cached("OPN", 9001, false);
        cached("RST", 9002, true).getTradingRules().setRequiresConsent(true);

        // IBDARK only where the contract's rules allow it
        client.placeOrder(31, "OPN", "IBDARK", "BUY", 10, "LMT", "10", "");
        assertEquals(List.of("31", "201", Messages.ROUTING_NOT_ALLOWED.getText()), client.error());
        open.getTradingRules().setAllowsIbDark(true);
        client.placeOrder(32, "OPN", "IBDARK", "BUY", 10, "LMT", "10", "");
        waitUntil(() -> placed("OPN") != null, 5000);

        // a market order carries no price
        client.placeOrder(33, "OPN", "SMART", "BUY", 10, "MKT", "10", "");
        assertEquals(List.of("33", "201", Messages.PRICE_NOT_ALLOWED.getText()), client.error());

        // no algo on a restricted contract; without the user's consent no order at all
        client.placeOrder(34, "RST", "SMART", "SELL", 10, "LMT", "10", "Vwap", "maxPctVol", "0.1");
        assertEquals(List.of("34", "201", Messages.CONTRACT_RESTRICTED.withTag(DateTimeTags.ALGO_NOT_ALLOWED, new String[0]).getText()), client.error());
        client.placeOrder(35, "RST", "SMART", "SELL", 10, "LMT", "10", "");
        assertEquals(List.of("35", "201", Messages.CONSENT_REQUIRED.getText()), client.error());
        assertEquals(null, placed("RST"));
    }

    @Test
    void aLimitOrderWithoutAPriceIsRefused() throws Exception {
        client.placeOrder(41, "AAPL", "SMART", "BUY", 10, "LMT", "", "");
        assertEquals(List.of("41", "321", "Please enter a limit price"), client.error());
        client.placeOrder(42, "AAPL", "SMART", "BUY", 7, "LMT", "0", "");
        assertEquals(List.of("42", "321", "Please enter a limit price"), client.error());
        assertEquals(null, placed("AAPL"));
    }
}
