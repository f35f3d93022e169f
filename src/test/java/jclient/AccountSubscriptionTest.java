package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jcolumn.portfolio.ModelCashBalance;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.PositionSnapshot;
import obtator.jclient.login.LoginCredentials;
import obtator.jclient.login.LoginParams;
import obtator.jconnection.DisconnectReason;
import trader.cm.TradeManager;
import trader.common.factory.ApplicationFactory;

class AccountSubscriptionTest {

    @Test
    void oneAccountsCashBalancesAndPositionsComeFromTheStandIn() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = server.connect();
            app.register(TradeManager.class, new TradeManager("DU1000", null, "USD"));
            ServiceConnection connection = control.startMarketData();
            try {
                waitUntil(connection::hasActiveConnection, 10000);

                AccountSubscriptionManager accounts = new AccountSubscriptionManager(Session.current());
                accounts.subscribeAccountByName("DU1000", false);
                waitUntil(() -> accounts.getCurrentAccount() != null && app.getAccountInfo().getCashBalances("DU1000").size() == 2, 5000);
                assertEquals(25000.0, CashBalanceValues.getCashBalance(app.getAccountInfo().getCashBalances("DU1000").get("USD")));
                assertEquals(3000.0, CashBalanceValues.getCashBalance(app.getAccountInfo().getCashBalances("DU1000").get("EUR")));
                assertEquals("DU1000", accounts.getCurrentAccount());
                assertEquals(new AccountSpec("DU1000"), accounts.findAccountSpec("DU1000"));
                assertEquals(new AccountSpec("DU1000"), app.getTradeManager().getAccountSpec());

                PositionRequestManager positions = PositionRequestManager.getInstance();
                List<PositionSnapshot> got = new CopyOnWriteArrayList<>();
                positions.requestPositions(new AccountSpec("DU1000"), s -> got.add((PositionSnapshot) s));
                waitUntil(() -> got.size() == 1, 5000);
                PositionSnapshot snapshot = got.get(0);
                assertTrue(snapshot.isComplete());
                assertEquals(3, snapshot.getSymbols().size());
                assertEquals(100.0, snapshot.getQuantity("IBM"));
                assertEquals(-20.0, snapshot.getQuantity("MSFT"));
                assertEquals(152.30, snapshot.getAverageCost("IBM"));
                // a snapshot request ends with its answer
                assertFalse(positions.isSubscribed(new AccountSpec("DU1000")));

                // an account the server does not know has no positions
                got.clear();
                positions.requestPositions(new AccountSpec("DU9999"), s -> got.add((PositionSnapshot) s));
                waitUntil(() -> got.size() == 1, 5000);
                assertTrue(got.get(0).getSymbols().isEmpty());

                positions.subscribe(new AccountSpec("DU1000"));
                assertTrue(positions.isSubscribed(new AccountSpec("DU1000")));
                positions.unsubscribe(new AccountSpec("DU1000"));
                assertFalse(positions.isSubscribed(new AccountSpec("DU1000")));

                // every account: once the trade manager has the group, each of its accounts is subscribed
                app.getAccountManager().setAccounts("DU1000,DU2000");
                accounts.subscribeAccountByName("All", false);
                waitUntil(() -> app.getAccountInfo().getCashBalances("DU2000").size() == 1, 5000);
                assertEquals(40000.0, CashBalanceValues.getCashBalance(app.getAccountInfo().getCashBalances("DU2000").get("USD")));
                assertEquals(new AccountSpec("DU2000"), accounts.findAccountSpec("DU2000"));
            } finally {
                app.getAccountManager().setAccounts(null);
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
                app.register(TradeManager.class, null);
            }
        }
    }

    @Test
    void accountWindowShowsTheLoggedOnAccountsCashAndPositions() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            LoginFrame frame = new LoginFrame(new LoginParams("127.0.0.1", server.port(), 0, new LoginCredentials(null, null)));
            frame.setInteractive(false);
            LoginResult result = new LoginResult();
            frame.addListener(result);
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            try {
                // without a trading account the window asks for nothing
                AccountPanel idle = new AccountPanel(app, Session.current());
                idle.show("DU1000");
                assertEquals(0, idle.getPositions().getRowCount());

                frame.login(StandInServer.USER, StandInServer.PASSWORD);
                assertTrue(result.next().startsWith("ok "));
                // the logon answer names the account the session trades in
                ApplicationFactory.setAccounts(frame.getLoginConnection().getAccounts());
                assertEquals("DU1000", app.getAccountId());
                waitUntil(connection::hasActiveConnection, 10000);

                AccountPanel panel = new AccountPanel(app, Session.current());
                waitUntil(() -> panel.getPositions().getRowCount() == 3 && panel.getCash().getRowCount() == 2, 5000);
                assertEquals("IBM", panel.getPositions().getValueAt(0, 0));
                assertEquals(-20.0, panel.getPositions().getValueAt(2, 1));
                assertEquals(25000.0, panel.getCash().getValueAt(0, 1));
                // the positions are kept for the contracts' own position
                ErrorCodes ibm = new ErrorCodes();
                ibm.setSymbol("IBM");
                assertEquals(100.0, ibm.getPosition().getSize());
                assertEquals(152.30, ibm.getPosition().getAverageCost());
                // another subscription of the account (as Models > Invest makes) is cancelled: the window's goes on
                AccountSubscriptionManager other = new AccountSubscriptionManager(Session.current());
                other.subscribeAccountByName("DU1000", false);
                waitUntil(() -> other.getCurrentAccount() != null, 5000);
                other.resetActiveSubscriptions();
                // a fill moves the shown position and cash without Show being pressed
                app.getOrderManager().setSender(new OrderMessageSender(new jconnection.FixConnection(connection)));
                Order buy = new Order();
                buy.setAction(jibtypes.OrderAction.BUY);
                buy.setQuantity(100);
                app.getOrderManager().placeOrder(buy, ibm);
                waitUntil(() -> Double.valueOf(200.0).equals(panel.getPositions().getValueAt(0, 1)), 5000);
                waitUntil(() -> buy.getAvgFillPrice() > 0 && Math.abs((Double) panel.getCash().getValueAt(0, 1) - (25000 - 100 * buy.getAvgFillPrice())) < 0.01, 5000);
            } finally {
                // the fill's cash and the window's subscription are not left to the other tests
                PositionRequestManager.getInstance().unsubscribe(new AccountSpec("DU1000"));
                app.getAccountInfo().getCashBalances("DU1000").clear();
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
                frame.logout();
                frame.getFrame().dispose();
                app.register(TradeManager.class, null);
                app.setValue("accountId", null);
            }
        }
    }

    private static Metric2 metric(int id) {
        return new Metric2() {
            public int getId() {
                return id;
            }

            public void paint(PaintContext g, boolean skip, java.awt.Component parent) {
            }

            public double measure(PaintContext g, jtable.basic.TableContext parent, boolean skip) {
                return 0;
            }

            public double compute(OrderRow parent, boolean isTotals) {
                return 0;
            }

            public boolean isPercent() {
                return false;
            }
        };
    }

    private static CashBalanceValues values(double cashValue, double balance) {
        CashBalanceValues v = new CashBalanceValues();
        CashBalanceValues.setCashValue(v, cashValue);
        CashBalanceValues.setCashBalance(v, balance);
        return v;
    }

    /** A model request waits for the account's next values: added while values of the account come, it is not lost. */
    @Test
    void aListenerAddedWhileTheAccountsValuesComeIsRun() throws Exception {
        AccountInfo info = new AccountInfo();
        java.util.concurrent.atomic.AtomicInteger ran = new java.util.concurrent.atomic.AtomicInteger();
        Thread values = new Thread(() -> {
            while (ran.get() < 100000) {
                info.onAccountValues(new jfix.MessageHandler("35=UB\u00011=DU2002\u0001", "USD;1000".getBytes()));
            }
        });
        values.setDaemon(true);
        values.start();
        for (int i = 0; i < 100000; i++) {
            info.whenValuesCome("DU2002", ran::incrementAndGet);
        }
        values.join(5000);
        assertEquals(100000, ran.get());
    }

    @Test
    void cashBalanceRowsShareTheCashOfTheirPeers() {
        Set peers = new HashSet();
        CashBalanceRow a = new CashBalanceRow(null, peers, new AccountSpec("DU3000"));
        CashBalanceRow b = new CashBalanceRow(null, peers, new AccountSpec("DU3001"));
        // nothing received yet: no share rather than a division by zero
        a.accumulate(values(0, 0));
        b.accumulate(values(0, 0));
        assertEquals(0.0, a.computeValue(metric(130), false));
        assertEquals(0.0, a.computeValue(metric(93), false));

        a.accumulate(values(250, 240));
        b.accumulate(values(750, 700));
        assertEquals("DU3000", a.getName());
        assertEquals(25.0, a.computeValue(metric(130), false));
        assertEquals(1000.0, b.computeValue(metric(131), false));
        assertEquals(250.0, a.computeValue(metric(43), false));
        assertEquals(240.0, a.computeValue(ModelCashBalance.instance, false));
        assertEquals(240.0, a.getTotal());
        // a field not given keeps its value
        a.accumulate(values(Double.MAX_VALUE, 260));
        assertEquals(250.0, a.computeValue(metric(43), false));
        assertEquals(260.0, a.getTotal());
        // a group's row has no share of its peers
        assertEquals(Double.MAX_VALUE, new CashBalanceRow(null, peers, AccountSpec.ALL).computeValue(metric(130), false));

        // the share of the account's net liquidation (its cash balances in the base currency)
        ClientApplication app = ClientApplication.getInstance();
        app.register(TradeManager.class, new TradeManager("DU3000", null, "USD"));
        try {
            StringBuilder sb = new StringBuilder();
            jfix.FieldEncoder.writeString(sb, 35, "UB");
            jfix.FieldEncoder.writeString(sb, 1, "DU3000");
            app.dispatch(new jfix.MessageHandler(sb.toString(), "USD;1000\n".getBytes()));
            assertEquals(25.0, a.computeValue(metric(93), false));
        } finally {
            app.register(TradeManager.class, null);
        }
    }

    @Test
    void aKnownAccountIsSubscribedAloneAnyOtherSpecCoversEveryAccount() {
        AccountManager manager = ClientApplication.getInstance().getAccountManager();
        manager.setAccounts("DU1000,DU2000");
        try {
            assertEquals(List.of("DU1000"), Session.current().getSubAccounts(new AccountSpec("DU1000")));
            assertEquals(List.of("DU1000", "DU2000"), Session.current().getSubAccounts(AccountSpec.DEFAULT));

            // a managed user's own accounts are managed: their models get no topic of their own
            assertFalse(Session.current().isManagedAccount("DU1000"));
            ClientApplication.getInstance().setValue("managedUser", true);
            assertTrue(Session.current().isManagedAccount("DU1000"));
            assertFalse(Session.current().isManagedAccount("DU9000"));

            // the model of an account the user does not hold is subscribed through the session's model subscriber, once
            Session.current().setValue("connected", true);
            new AccountSubscriptionManager(Session.current()).addSubscription(new jfix.AccountSubscriptionRequest(new AccountSpec("DU7000", "Growth")));
            assertFalse(Session.current().getModelSubscriber().update(true, new AccountSpec("DU7000", "Growth")));
        } finally {
            manager.setAccounts(null);
            ClientApplication.getInstance().setValue("managedUser", null);
            Session.current().setValue("connected", null);
        }
    }
}
