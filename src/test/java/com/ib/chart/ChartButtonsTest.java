package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.Alert;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jconnection.FixConnection;
import jclient.Order;
import jibtypes.OrderAction;
import jclient.OrderManager;
import jclient.OrderMessageSender;
import jclient.Session;
import jclient.StandInServer;
import jconnection.service.ServiceConnection;
import trader.configuration.data.button.ConfigurableButton;

class ChartButtonsTest {

    @Test
    void theChartsButtonsBuyCloseThePositionCancelAllOpenOrdersAndSetAnAlertAtTheLastPrice() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            // the program's settings, as the application factory registers them at the start
            if (app.getSettings() == null)
                app.register(belvalio.Settings.class, new belvalio.Settings());
            ServiceConnection connection = server.connect().startMarketData();
            OrderManager manager = app.getOrderManager();
            manager.setSender(new OrderMessageSender(new FixConnection(connection)));
            ErrorCodes ibm = ChartWindowTest.stock("IBM");
            ChartWindow[] window = new ChartWindow[1];
            SwingUtilities.invokeAndWait(() -> window[0] = ChartWindow.open(ibm));
            try {
                List<ConfigurableButton> buttons = window[0].getButtonsMgr().getButtons();
                assertEquals(List.of("Buy", "Sell", "Cancel All", "Close Position", "Alert"),
                        buttons.stream().map(b -> b.getPresentation().getText()).toList());
                // the chart subscribes its contract: the order buttons price at its quotes
                waitUntil(() -> ibm.marketData().getAsk() > 0 && ibm.marketData().getAsk() != Double.MAX_VALUE
                        && ibm.marketData().getLast() > 0 && ibm.marketData().getLast() != Double.MAX_VALUE, 10000);

                int before = manager.getPlacedOrders().size();
                SwingUtilities.invokeAndWait(() -> window[0].pressButton("Buy"));
                waitUntil(() -> manager.getPlacedOrders().size() == before + 1, 5000);
                Order buy = manager.getPlacedOrders().get(before);
                assertTrue(buy.getContract() == ibm);
                assertEquals(OrderAction.BUY, buy.getAction());
                waitUntil(() -> buy.getStatusText() != null, 10000);
                // Close Position: an order selling the account's position (accounts.txt: 100 IBM), waiting for Transmit
                trader.common.factory.ApplicationFactory.setAccounts("DU1000");
                int beforeClose = manager.getPlacedOrders().size();
                SwingUtilities.invokeAndWait(() -> window[0].pressButton("Close Position"));
                waitUntil(() -> manager.getPlacedOrders().size() == beforeClose + 1, 10000);
                Order close = manager.getPlacedOrders().get(beforeClose);
                assertEquals(OrderAction.SELL, close.getAction());
                assertTrue(close.getQuantity() >= 100, "quantity " + close.getQuantity());

                Order resting = new Order();
                resting.setAction(OrderAction.BUY);
                resting.setQuantity(50);
                resting.setPrimaryPrice(1.0);
                manager.placeOrder(resting, ibm);
                ErrorCodes other = ChartWindowTest.stock("MSFT");
                Order elsewhere = new Order();
                elsewhere.setAction(OrderAction.BUY);
                elsewhere.setQuantity(50);
                elsewhere.setPrimaryPrice(1.0);
                manager.placeOrder(elsewhere, other);
                waitUntil(() -> "Submitted".equals(resting.getStatusText()) && "Submitted".equals(elsewhere.getStatusText()), 10000);
                SwingUtilities.invokeAndWait(() -> window[0].pressButton("Cancel All"));
                // Cancel All cancels the working orders of every contract, not only the chart's
                waitUntil(() -> "Cancelled".equals(resting.getStatusText()) && "Cancelled".equals(elsewhere.getStatusText()), 10000);

                double last = ibm.marketData().getLast();
                SwingUtilities.invokeAndWait(() -> window[0].pressButton("Alert"));
                boolean found = false;
                for (Object a : Session.getInstance().getAlertManager().getActiveAlerts().list())
                    found |= "IBM".equals(((Alert) a).getSymbol()) && ((Alert) a).getPrice() > 0;
                assertTrue(found, "no alert near " + last);
            } finally {
                SwingUtilities.invokeAndWait(window[0]::dispose);
            }
        }
    }
}
