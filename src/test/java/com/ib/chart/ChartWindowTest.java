package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jconnection.ControlConnection;
import jfix.SecurityType;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.Route;
import solleza.xml.Bar;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;
import standin.HostStandIn;

class ChartWindowTest {

    static ServerSocket start(String user, String password, boolean delayedOnly) throws Exception {
        // the program's settings, as the application factory registers them at the start
        if (ClientApplication.getInstance().getSettings() == null)
            ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
        File settings = File.createTempFile("standin", ".properties");
        settings.deleteOnExit();
        Files.writeString(settings.toPath(), "port=0\nuser." + user + "=" + password + "\n"
                + (delayedOnly ? "marketdata." + user + "=delayed\n" : ""));
        ServerSocket socket = HostStandIn.start(settings.getPath());
        ControlConnection control = new ControlConnection(new Route("127.0.0.1", socket.getLocalPort()),
                new LoginCredentials(user, password), null);
        ClientApplication.getInstance().setControlConnection(control);
        control.startMarketData();
        return socket;
    }

    static ErrorCodes stock(String symbol) {
        ErrorCodes contract = new ErrorCodes();
        contract.setSymbol(symbol);
        contract.setSecurityType(SecurityType.STOCK);
        return contract;
    }

    static ChartWindow openFromMenu(ClientApplication app) throws Exception {
        // View Menu > Chart Menu
        new jclient.action.ui2menu.ChartMenuDefaultAction(null, null, app).actionPerformed(null);
        ChartWindow[] found = new ChartWindow[1];
        waitUntil(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (w instanceof ChartWindow && w.isDisplayable())
                    found[0] = (ChartWindow) w;
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    @Test
    void theViewMenusChartItemDrawsTheSelectedContractsBarsAndKeepsTheLastOneLive() throws Exception {
        ServerSocket socket = start("demo1", "demo1pass", false);
        ClientApplication app = ClientApplication.getInstance();
        ChartWindow window = null;
        try {
            app.register(ErrorCodes.class, stock("IBM"));
            window = openFromMenu(app);
            ChartWindow w = window;
            // one day of five minute bars
            waitUntil(() -> w.getBarCount() == 288, 10000);
            QueryChartSource source = w.getRequester().getSource();
            List bars = source.getBars();
            Bar first = (Bar) bars.get(0);
            Bar last = (Bar) bars.get(bars.size() - 1);
            assertEquals(5 * 60000L, ((Bar) bars.get(1)).getTimeMillis() - first.getTimeMillis());
            assertTrue(w.getTitle().startsWith("IBM"), w.getTitle());
            // the project's high-low renderer draws the bars, in the row's blue
            SwingUtilities.invokeAndWait(() -> {
                org.jfree.chart.plot.XYPlot row = (org.jfree.chart.plot.XYPlot) ((com.ib.chart.charting.plot.MainPlot) w.getFreeChart().getPlot()).getSubplots().get(0);
                assertTrue(row.getRenderer() instanceof com.ib.chart.charting.rendering.HighLowRenderer);
                java.awt.image.BufferedImage image = w.getFreeChart().createBufferedImage(600, 400, new org.jfree.chart.ChartRenderingInfo());
                int blue = 0, marker = 0;
                for (int x = 0; x < 600; x++)
                    for (int y = 0; y < 400; y++) {
                        if ((image.getRGB(x, y) & 0xffffff) == 0x0000ff)
                            blue++;
                        if ((image.getRGB(x, y) & 0xffffff) == 0xffff00)
                            marker++;
                    }
                assertTrue(blue > 500, "blue pixels " + blue);
                // the last bar is marked at the plot's edge
                assertTrue(marker > 0);
            });
            // the service keeps sending the bar in progress: the last bar follows the price
            double close = last.getClose();
            waitUntil(() -> {
                List now = source.getBars();
                return ((Bar) now.get(now.size() - 1)).getClose() != close;
            }, 10000);
            assertEquals(1, source.getActiveQueries().size());
            // the paced poll does not send the open query again (the stand-in logs what it gets)
            java.io.PrintStream out = System.out;
            java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
            System.setOut(new java.io.PrintStream(seen, true));
            try {
                ChartDataRequester.getPollQueue(w.getRequester()).schedule(0);
                Thread.sleep(1000);
            } finally {
                System.setOut(out);
            }
            assertTrue(!seen.toString().contains("35=HQ"), seen.toString());
            QueryKey key = QueryKey.parse(((solleza.xml.Query) source.getActiveQueries().get(0)).getIdValue());
            SwingUtilities.invokeAndWait(w::dispose);
            // closing the chart cancels its query and lets go of the service
            assertEquals(0, source.getActiveQueries().size());
            waitUntil(() -> app.getHmdsManager().getRegistry().get(source.getDescription()) == null, 5000);
            // the service was told: no more bars come for the query's name
            AtomicInteger after = new AtomicInteger();
            app.getHmdsManager().getRegistry().register(key.getName(), new solleza.QueryProcessor() {
                public String getName() {
                    return key.getName();
                }

                public int getSessionId() {
                    return key.getSessionId();
                }

                public void onResultSet(QueryKey key, ResultSet rs) {
                    after.incrementAndGet();
                }

                public void onExitSession() {
                }
            });
            Thread.sleep(4500);
            app.getHmdsManager().getRegistry().unregister(key.getName());
            assertEquals(0, after.get());
        } finally {
            app.register(ErrorCodes.class, null);
            socket.close();
            HostStandIn.dropConnections();
        }
    }

    @Test
    void aChartOfAUserWithoutRealTimeDataShowsDelayedBarsAndItsQueryIsSentAgainAfterAReconnect() throws Exception {
        ServerSocket socket = start("viewer", "viewer42", true);
        ClientApplication app = ClientApplication.getInstance();
        AtomicInteger fullAnswers = new AtomicInteger();
        ChartWindow[] window = new ChartWindow[1];
        try {
            SwingUtilities.invokeAndWait(() -> window[0] = new ChartWindow(stock("MSFT")) {
                public void onResult(QueryKey key, ResultSet rs) {
                    if (rs.getEvents().size() > 1)
                        fullAnswers.incrementAndGet();
                    super.onResult(key, rs);
                }
            });
            window[0].load();
            waitUntil(() -> window[0].getBarCount() > 0 && window[0].getTitle().contains("(delayed)"), 10000);
            assertTrue(window[0].getStatusText().length() > 0);
            assertEquals(1, fullAnswers.get());

            app.getHmdsManager().onReconnected();
            waitUntil(() -> fullAnswers.get() == 2, 10000);
            assertTrue(window[0].getRequester().getSource().isDelayed());
        } finally {
            if (window[0] != null)
                SwingUtilities.invokeAndWait(window[0]::dispose);
            socket.close();
            HostStandIn.dropConnections();
        }
    }
}
