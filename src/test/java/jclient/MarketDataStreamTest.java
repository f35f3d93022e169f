package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import org.junit.jupiter.api.Test;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import obtator.jconnection.DisconnectReason;

class MarketDataStreamTest {
    /** Shows the generic tick columns the way the column menu does (on the event thread). */
    private static void showGenericTickColumns(jcolumn.QuoteMonitorPanel panel) {
        java.util.List<String> names = java.util.Arrays.asList("Avg Volume", "52 Week Low", "52 Week High", "Hist. Volatility", "Mark Price", "P/E", "Div. Yield");
        for (java.awt.Component c : panel.columnMenu().getComponents()) {
            if (c instanceof javax.swing.JCheckBoxMenuItem && !((javax.swing.JCheckBoxMenuItem) c).isSelected()
                    && names.contains(((javax.swing.JCheckBoxMenuItem) c).getText())) {
                ((javax.swing.JCheckBoxMenuItem) c).doClick();
            }
        }
    }


    private static ErrorCodes stock(String symbol) {
        ErrorCodes contract = new ErrorCodes();
        contract.setSymbol(symbol);
        contract.setSecurityType(SecurityType.STOCK);
        return contract;
    }

    /** A misc. stats payload: the average volume, then the 52 week low and high. */
    private static byte[] miscStats(int avgVolume, float low52, float high52) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        out.writeInt(1);
        out.writeInt(1);
        out.writeInt(avgVolume);
        out.writeInt(2);
        out.writeInt(6);
        out.writeFloat(low52);
        out.writeInt(7);
        out.writeFloat(high52);
        return bytes.toByteArray();
    }

    private static void tick(ClientApplication app, int tag, byte[] payload) {
        app.dispatch(new jfix.MessageHandler("35=X\u0001262=" + tag + "\u0001", payload));
    }

    private static jclient.record.QuoteRecord record(ErrorCodes contract) {
        return contract.records().get(jclient.record.KeepAlivePreference.AS_IS).getRecord();
    }

    @Test
    void genericTicksFromTheStandInFillTheQuoteMonitorsColumns() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            jcolumn.QuoteMonitorPanel[] panel = new jcolumn.QuoteMonitorPanel[1];
            ErrorCodes[] ibm = new ErrorCodes[1];
            try {
                javax.swing.SwingUtilities.invokeAndWait(() -> {
                    panel[0] = new jcolumn.QuoteMonitorPanel(app);
                    showGenericTickColumns(panel[0]);
                    ibm[0] = panel[0].addSymbol("IBM");
                });
                // the page asks for the ticks of its generic tick columns: misc. stats, mark price, fundamentals
                assertTrue(app.genericTickTag(ibm[0], torlerel.TorleRelTag.MISC_STATS_TYPE) != null);
                assertTrue(app.genericTickTag(ibm[0], torlerel.TorleRelTag.MARK_PRICE_TYPE) != null);
                assertTrue(app.genericTickTag(ibm[0], torlerel.TorleRelTag.TICK_TYPE_258) != null);
                waitUntil(() -> record(ibm[0]).getHigh52Week() != Double.MAX_VALUE && ibm[0].getPriceInfo().getPrice() != Double.MAX_VALUE
                        && ibm[0].getRecord().getCompanyRatios() != null, 10000);
                assertTrue(Double.parseDouble(ibm[0].getRecord().getCompanyRatios().get("PEEXCLXOR")) > 0);
                assertTrue(record(ibm[0]).getLow52Week() <= record(ibm[0]).getHigh52Week());
                assertTrue(record(ibm[0]).getAverageVolume() > 0);

                jtable.basic.GridTable table = panel[0].getTable();
                String[] shown = new String[1];
                javax.swing.SwingUtilities.invokeAndWait(() -> {
                    panel[0].getModel().refresh();
                    for (int c = 0; c < table.getColumnCount(); c++) {
                        if ("52 Week High".equals(table.getColumnName(c))) {
                            shown[0] = ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, c), 0, c)).getText();
                        }
                    }
                });
                assertTrue(shown[0] != null && Double.parseDouble(shown[0]) > 0, shown[0]);

                // removing the row cancels its market data, and its generic ticks along
                javax.swing.SwingUtilities.invokeAndWait(() -> {
                    table.setRowSelectionInterval(0, 0);
                    panel[0].removeSelectedRows();
                });
                assertEquals(0, panel[0].getModel().getRowCount());
                assertEquals(null, app.genericTickTag(ibm[0], torlerel.TorleRelTag.MISC_STATS_TYPE));
                // (a tick already on its way may still come) then no more ticks
                Thread.sleep(600);
                long volume = ibm[0].marketData().getVolume();
                Thread.sleep(1500);
                assertEquals(volume, ibm[0].marketData().getVolume());
            } finally {
                javax.swing.SwingUtilities.invokeAndWait(() -> panel[0].getModel().stop());
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }

    @Test
    void atTheEndOfTheSessionTheMarketDataConnectionLogsOutBeforeItCloses() throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                out.write(b);
                seen.write(b);
            }
        }, true));
        try (StandInServer server = new StandInServer()) {
            ServiceConnection connection = server.connect().startMarketData();
            waitUntil(connection::hasActiveConnection, 10000);
            // this connection's session: a session an earlier test dropped may still log its end
            String session = seen.toString().replaceAll("(?s).*(\\[\\d+\\]) connected from.*", "$1");
            ControlConnection.closeMarketData();
            waitUntil(() -> seen.toString().contains(session + " disconnected"), 5000);
            assertTrue(seen.toString().contains(session + " in  {35=5"), seen.toString());
            assertTrue(!seen.toString().contains(session + " closed: java.net.SocketException"), seen.toString());
            assertEquals(null, ControlConnection.getMarketData());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    void aContractInTwoShownMonitorsKeepsItsDataUntilTheLastRowOfItIsRemoved() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        jcolumn.QuoteMonitorPanel[] panels = new jcolumn.QuoteMonitorPanel[2];
        javax.swing.JFrame[] frames = new javax.swing.JFrame[2];
        ErrorCodes[] ibm = new ErrorCodes[1];
        Integer[] tags = new Integer[2];
        GenericTag[] requests = new GenericTag[2];
        try {
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (int i = 0; i < 2; i++) {
                    panels[i] = new jcolumn.QuoteMonitorPanel(app);
                    showGenericTickColumns(panels[i]);
                    frames[i] = new javax.swing.JFrame();
                    frames[i].getContentPane().add(panels[i]);
                    frames[i].pack();
                }
                ibm[0] = panels[0].addSymbol("IBM");
                requests[0] = ibm[0].getTagRegistry().getTag(jccp.MarketDataType.TOP, rallero.TopQuote.BID_ASK);
                // dropped onto the second monitor: the same contract gets a row there, on the same request
                panels[1].follow(ibm[0]);
                requests[1] = ibm[0].getTagRegistry().getTag(jccp.MarketDataType.TOP, rallero.TopQuote.BID_ASK);
                panels[0].getTable().setRowSelectionInterval(0, 0);
                panels[0].removeSelectedRows();
                tags[0] = app.genericTickTag(ibm[0], torlerel.TorleRelTag.MISC_STATS_TYPE);
                panels[1].getTable().setRowSelectionInterval(0, 0);
                panels[1].removeSelectedRows();
                tags[1] = app.genericTickTag(ibm[0], torlerel.TorleRelTag.MISC_STATS_TYPE);
            });
            assertTrue(requests[0] != null);
            assertEquals(requests[0], requests[1]);
            assertTrue(tags[0] != null);
            assertEquals(null, tags[1]);
            assertTrue(!app.tickerRows().contracts().contains(ibm[0]));
        } finally {
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (javax.swing.JFrame frame : frames) {
                    frame.dispose();
                }
            });
        }
    }

    /** Clicks the item of the monitor's column menu (on the event thread). */
    private static void clickColumnMenu(jcolumn.QuoteMonitorPanel panel, String name) {
        for (java.awt.Component c : panel.columnMenu().getComponents()) {
            if (c instanceof javax.swing.JMenuItem && name.equals(((javax.swing.JMenuItem) c).getText())) {
                ((javax.swing.JMenuItem) c).doClick();
            }
        }
    }

    @Test
    void aColumnChangeInOneMonitorKeepsTheTicksAnotherMonitorShows() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        jcolumn.QuoteMonitorPanel[] panels = new jcolumn.QuoteMonitorPanel[2];
        javax.swing.JFrame[] frames = new javax.swing.JFrame[2];
        ErrorCodes[] ibm = new ErrorCodes[1];
        Integer[] tags = new Integer[2];
        try {
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (int i = 0; i < 2; i++) {
                    panels[i] = new jcolumn.QuoteMonitorPanel(app);
                    clickColumnMenu(panels[i], "Reset Columns");
                    clickColumnMenu(panels[i], i == 0 ? "52 Week High" : "Mark Price");
                    frames[i] = new javax.swing.JFrame();
                    frames[i].getContentPane().add(panels[i]);
                    frames[i].pack();
                }
                ibm[0] = panels[0].addSymbol("IBM");
                panels[1].follow(ibm[0]);
                // the first monitor drops its only generic tick column
                clickColumnMenu(panels[0], "52 Week High");
                tags[0] = app.genericTickTag(ibm[0], torlerel.TorleRelTag.MISC_STATS_TYPE);
                tags[1] = app.genericTickTag(ibm[0], torlerel.TorleRelTag.MARK_PRICE_TYPE);
            });
            assertEquals(null, tags[0]);
            assertTrue(tags[1] != null);
        } finally {
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (javax.swing.JFrame frame : frames) {
                    frame.dispose();
                }
            });
        }
    }

    @Test
    void afterTheServerDroppedTheConnectionTheRowsSubscribeAgain() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            ErrorCodes ibm = stock("IBM");
            ErrorCodes msft = stock("MSFT");
            try {
                app.tickerRows().add(ibm);
                app.tickerRows().add(msft);
                app.subscribe(new ErrorCodes[] { ibm, msft });
                app.subscribeTicks(ibm, java.util.List.of(new torlerel.MiscStatsTickTag()));
                waitUntil(() -> ibm.marketData().getVolume() > 0 && record(ibm).getHigh52Week() != Double.MAX_VALUE, 10000);
                // a cancelled row stays cancelled
                app.unsubscribe(new ErrorCodes[] { msft });
                int resets = app.getMarketDataManager().getResetCount();

                standin.HostStandIn.dropConnections();
                waitUntil(() -> app.getMarketDataManager().getResetCount() > resets, 15000);
                waitUntil(() -> !app.getMarketDataManager().isPending(), 5000);
                // the old connection is closed: ticks from now on come over the new one
                ibm.marketData().setVolume(0);
                waitUntil(() -> ibm.marketData().getVolume() > 0, 10000);
                record(ibm).setHigh52Week(Double.MAX_VALUE);
                waitUntil(() -> record(ibm).getHigh52Week() != Double.MAX_VALUE, 10000);
                long msftVolume = msft.marketData().getVolume();
                Thread.sleep(1200);
                assertEquals(msftVolume, msft.marketData().getVolume());
            } finally {
                app.unsubscribe(new ErrorCodes[] { ibm });
                app.tickerRows().remove(ibm);
                app.tickerRows().remove(msft);
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }

    @Test
    void aGenericTickIsAskedForOnceAndOnlyForContractsItIsValidFor() {
        ClientApplication app = ClientApplication.getInstance();
        ErrorCodes ibm = stock("IBM");
        ErrorCodes option = stock("IBM");
        option.setSecurityType(SecurityType.OPTION);
        java.util.List<torlerel.TorleRelTag> tags = java.util.List.of(new torlerel.MiscStatsTickTag(), new torlerel.MiscStatsTickTag());
        try {
            app.subscribeTicks(ibm, tags);
            Integer tag = app.genericTickTag(ibm, torlerel.TorleRelTag.MISC_STATS_TYPE);
            assertTrue(tag != null);
            app.subscribeTicks(ibm, tags);
            assertEquals(tag, app.genericTickTag(ibm, torlerel.TorleRelTag.MISC_STATS_TYPE));
            // misc. stats are for stocks and indexes only
            app.subscribeTicks(option, tags);
            assertEquals(null, app.genericTickTag(option, torlerel.TorleRelTag.MISC_STATS_TYPE));
        } finally {
            app.unsubscribeTicks(ibm);
            app.unsubscribeTicks(option);
        }
    }

    @Test
    void aGenericTickDecodesOnlyWhileItsRecordIsActive() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        ErrorCodes ibm = stock("IBM");
        app.subscribeTicks(ibm, java.util.List.of(new torlerel.MiscStatsTickTag()));
        int tag = app.genericTickTag(ibm, torlerel.TorleRelTag.MISC_STATS_TYPE);
        tick(app, tag, miscStats(5000, 80f, 120f));
        assertEquals(5000, record(ibm).getAverageVolume());
        assertEquals(120.0, record(ibm).getHigh52Week());

        // a record no longer active (and without subscribers) drops the tick
        ibm.records().get(jclient.record.KeepAlivePreference.AS_IS).setActive(false);
        tick(app, tag, miscStats(7000, 81f, 121f));
        assertEquals(5000, record(ibm).getAverageVolume());

        // after the cancel a late tick of the request finds no tag
        app.unsubscribeTicks(ibm);
        ibm.records().get(jclient.record.KeepAlivePreference.AS_IS).setActive(true);
        tick(app, tag, miscStats(9000, 82f, 122f));
        assertEquals(5000, record(ibm).getAverageVolume());
    }

    @Test
    void subscribedContractsTakeTheStandInsTicksUntilCancelled() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = server.connect();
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
