package jcolumn.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static jclient.StandInServer.waitUntil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.AccountSubscriptionManager;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.PositionRequestManager;
import jclient.StandInServer;
import jcolumn.Column;
import jcolumn.QuoteColumns;
import jcolumn.QuoteMonitorModel;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.FieldEncoder;
import jfix.MessageHandler;
import jsecdef.SecurityDefinition;
import jutils.Logger;
import obtator.jconnection.DisconnectReason;
import trader.cm.TradeManager;

/** The quote monitor's portfolio columns: market value, long market value and percent of the net liquidation. */
class PortfolioColumnsTest {

    private static ErrorCodes contract(String symbol, String currency, double last) {
        SecurityDefinition def = new SecurityDefinition();
        def.setSymbol(symbol);
        def.setCurrency(currency);
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);
        contract.marketData().setLast(last);
        return contract;
    }

    /** A server reply as the market data connection hands it to the application. */
    private static void reply(String type, String account, String lines) {
        StringBuilder sb = new StringBuilder();
        FieldEncoder.writeString(sb, 35, type);
        FieldEncoder.writeString(sb, 1, account);
        ClientApplication.getInstance().dispatch(new MessageHandler(sb.toString(), lines.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void quoteMonitorColumnsFillFromTheStandInsPositions() throws Exception {
        StandInServer server = new StandInServer();
        ClientApplication app = ClientApplication.getInstance();
        ControlConnection control = server.connect();
        app.setValue("accountId", "DU1000");
        app.register(TradeManager.class, new TradeManager("DU1000", null, "USD"));
        ServiceConnection connection = control.startMarketData();
        ErrorCodes ibm = contract("IBM", "USD", 150.0);
        List<ErrorCodes> others = new ArrayList<>(app.tickerRows().contracts());
        app.tickerRows().contracts().clear();
        try {
            waitUntil(connection::hasActiveConnection, 10000);
            // the layout's portfolio columns subscribe the account's cash and positions
            QuoteMonitorModel model = new QuoteMonitorModel(app, QuoteColumns.quoteSet().newLayout());
            OrderRow row = model.addContract(app, ibm);
            waitUntil(() -> ibm.getPosition().hasPosition()
                    && app.getAccountInfo().getCashBalances("DU1000").size() == 2, 5000);
            assertEquals("15,000.00", Column.forId(PositionValueColumn.ID).valueOf(row));
            assertEquals("15,000.00", Column.forId(128).valueOf(row));
            // cash 25,000 USD (the EUR cash has no rate) + IBM 100 x 150 + AAPL 50 x 188.10 (its average
            // cost, no price came) - MSFT 20 x 410.75
            double net = 25000 + 15000 + 50 * 188.10 - 20 * 410.75;
            assertEquals(Logger.formatPct(15000 * 100 / net), Column.forId(93).valueOf(row));
        } finally {
            app.tickerRows().remove(ibm);
            app.tickerRows().contracts().addAll(others);
            connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            server.close();
            PositionRequestManager.getInstance().unsubscribe(new jalrotor.def.AccountSpec("DU1000"));
            app.register(AccountSubscriptionManager.class, null);
            app.register(TradeManager.class, null);
            app.setValue("accountId", null);
        }
    }

    @Test
    void twoFuturesOfOneSymbolAreValuedEachByItsOwnPosition() {
        ClientApplication app = ClientApplication.getInstance();
        app.setValue("accountId", "DU2000");
        app.register(TradeManager.class, new TradeManager("DU2000", null, "USD"));
        ErrorCodes mar = contract("ES", "USD", 100.0);
        ErrorCodes jun = contract("ES", "USD", 110.0);
        mar.getDefinition().setConid(495512563);
        jun.getDefinition().setConid(495512564);
        mar.setDefinition(mar.getDefinition());
        jun.setDefinition(jun.getDefinition());
        app.tickerRows().add(mar);
        app.tickerRows().add(jun);
        try {
            reply("UB", "DU2000", "USD;10000\n");
            PositionRequestManager.getInstance().requestPositions(new jalrotor.def.AccountSpec("DU2000"), s -> { });
            reply("AP", "DU2000", "495512563;ES;FUT;-6;90\n495512564;ES;FUT;-3;95\n");
            // each row its own position at its own price; the net liquidation holds both
            double net = 10000 - 600 - 330;
            PctPositionValueColumn pct = new PctPositionValueColumn();
            assertEquals(Logger.formatPct(-600 * 100.0 / net), pct.getDisplayValue(new OrderRow(mar)));
            assertEquals(Logger.formatPct(-330 * 100.0 / net), pct.getDisplayValue(new OrderRow(jun)));
        } finally {
            app.tickerRows().remove(mar);
            app.tickerRows().remove(jun);
            app.register(TradeManager.class, null);
            app.setValue("accountId", null);
        }
    }

    @Test
    void percentIsTheBaseValueOverTheNetLiquidation() {
        ClientApplication app = ClientApplication.getInstance();
        TradeManager manager = new TradeManager("DU2000", null, "USD");
        app.setValue("accountId", "DU2000");
        app.register(TradeManager.class, manager);
        ErrorCodes ibm = contract("AAA", "USD", 150.0);
        ErrorCodes msft = contract("BBB", "USD", Double.MAX_VALUE);
        ErrorCodes sap = contract("CCC", "EUR", 100.0);
        app.tickerRows().add(ibm);
        app.tickerRows().add(sap);
        try {
            reply("UB", "DU2000", "USD;6000\nEUR;1000\n");
            PositionRequestManager.getInstance().requestPositions(new jalrotor.def.AccountSpec("DU2000"), s -> { });
            reply("AP", "DU2000", "1;AAA;STK;10;100\n2;BBB;STK;-5;200\n3;CCC;STK;10;90\n");
            PctPositionValueColumn pct = new PctPositionValueColumn();
            LongPositionValueColumn longValue = new LongPositionValueColumn();
            // without EUR rate the EUR cash and the EUR position are left out: 6000 + 1500 - 5 x 200 (average cost, no price)
            assertEquals(Logger.formatPct(1500 * 100.0 / 6500), pct.getDisplayValue(new OrderRow(ibm)));
            assertEquals(Logger.formatPct(-1000 * 100.0 / 6500), pct.getDisplayValue(new OrderRow(msft)));
            // a short position's long value is 0, an amount that can't be converted shows nothing
            assertEquals("0.00", longValue.getDisplayValue(new OrderRow(msft)));
            assertNull(pct.getDisplayValue(new OrderRow(sap)));
            assertNull(longValue.getDisplayValue(new OrderRow(contract("DDD", "USD", 10.0))));
            assertNull(pct.getDisplayValue(new OrderRow(contract("DDD", "USD", 10.0))));

            manager.setRate("EUR", 1.5);
            double net = 6000 + 1500 + 1500 - 1000 + 10 * 100 * 1.5;
            assertEquals(Logger.formatPct(1500 * 100 / net), pct.getDisplayValue(new OrderRow(sap)));
            assertEquals("1,500.00", longValue.getDisplayValue(new OrderRow(sap)));
        } finally {
            app.tickerRows().remove(ibm);
            app.tickerRows().remove(sap);
            app.register(TradeManager.class, null);
            app.setValue("accountId", null);
        }
    }

    @Test
    void aPositionClosedSinceTheLastReplyGoesToZeroInThePortfolio() {
        ClientApplication app = ClientApplication.getInstance();
        app.setValue("accountId", "DU2000");
        try {
            PositionRequestManager.getInstance().subscribe(new jalrotor.def.AccountSpec("DU2000"));
            reply("AP", "DU2000", "9001;FFF;STK;10;100\n9002;GGG;STK;5;50\n");
            reply("AP", "DU2000", "9001;FFF;STK;10;100\n");
            assertEquals(0, jclient.Session.instance().portfolio().getPosition(9002).getSize());
        } finally {
            PositionRequestManager.getInstance().unsubscribe(new jalrotor.def.AccountSpec("DU2000"));
            app.setValue("accountId", null);
        }
    }
}
