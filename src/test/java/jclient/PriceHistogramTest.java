package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.waitUntil;

import org.junit.jupiter.api.Test;

import belvalio.Settings;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import jutils.HistogramObserver;
import obtator.jconnection.DisconnectReason;

class PriceHistogramTest {

    private static ErrorCodes stock(String symbol) {
        ErrorCodes contract = new ErrorCodes();
        contract.setSymbol(symbol);
        contract.setSecurityType(SecurityType.STOCK);
        return contract;
    }

    private static PriceHistogram histogram(ErrorCodes contract) {
        ClientApplication.getInstance().register(Settings.class, new Settings());
        return new PriceHistogram(contract, solleza.settings.TimePeriod.DEFAULT, true, null, feature.mdbuttons.ButtonStateListener.DEFAULT);
    }

    private static long total(PriceHistogram histogram) {
        long sum = 0;
        for (Double price : histogram.getPriceKeys()) {
            sum += histogram.getTickCount(price);
        }
        return sum;
    }

    @Test
    void ticksCountPerRoundedPriceOnceObserved() throws Exception {
        ErrorCodes contract = stock("ABC");
        contract.setMinTick(0.05, null);
        PriceHistogram histogram = histogram(contract);
        // before an observer asks for data, ticks are dropped
        histogram.addTick(10.00, 1, true);
        assertEquals(0, histogram.getPriceKeys().length);

        java.util.List<Object> updates = new java.util.concurrent.CopyOnWriteArrayList<>();
        histogram.subscribe(new HistogramObserver() {
            public <R> R update(SnapshotEvent event) {
                if (event.getData() != null) updates.add(event.getData());
                return null;
            }
        });
        histogram.addTick(10.01, 1, true);
        histogram.addTick(9.99, 2, true);
        histogram.addTick(10.20, 1, true);
        histogram.addTick(10.20, 0, true);
        // each counted tick tells the observers its rounded price on the event thread
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        assertEquals(java.util.List.of(10.00, 10.00, 10.20), updates);
        assertEquals(2, histogram.getPriceKeys().length);
        assertEquals(3, histogram.getTickCount(10.00));
        assertEquals(1, histogram.getTickCount(10.20));
        assertEquals(0, histogram.getTickCount(11.00));
    }

    @Test
    void streamedLastPricesAreCountedAtTheirPrice() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ClientApplication app = ClientApplication.getInstance();
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            try {
                ErrorCodes ibm = stock("IBM");
                PriceHistogram histogram = histogram(ibm);
                histogram.subscribe(new HistogramObserver());
                waitUntil(histogram::isStarted, 10000);
                long asked = total(histogram);
                app.addHistogram(ibm, histogram);
                app.subscribe(new ErrorCodes[] { ibm });
                waitUntil(() -> total(histogram) >= asked + 3, 10000);

                app.unsubscribe(new ErrorCodes[] { ibm });
                Thread.sleep(800);
                long counted = total(histogram);
                assertTrue(histogram.getTickCount(ibm.marketData().getLast()) >= 1);
                assertTrue(histogram.getPriceKeys().length <= counted);
                Thread.sleep(1200);
                // unsubscribed: no more ticks are counted
                assertEquals(counted, total(histogram));
            } finally {
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }

    @Test
    void theHistogramAsksTheServerForThePeriodsTradesAndStartsOnItsAnswer() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ControlConnection control = server.connect();
            ServiceConnection connection = control.startMarketData();
            try {
                waitUntil(connection::hasActiveConnection, 10000);
                PriceHistogram histogram = histogram(stock("MSFT"));
                java.util.List<Object> snapshots = new java.util.concurrent.CopyOnWriteArrayList<>();
                histogram.subscribe(new HistogramObserver() {
                    public <R> R update(SnapshotEvent event) {
                        if (event.getData() == null) snapshots.add(event);
                        return null;
                    }
                });
                // a day of trades, one every 30 seconds, at most 2000, counted per price
                waitUntil(histogram::isStarted, 10000);
                assertEquals(2000, total(histogram));
                assertTrue(histogram.getPriceKeys().length > 1);
                javax.swing.SwingUtilities.invokeAndWait(() -> { });
                assertEquals(1, snapshots.size(), "the started histogram tells its observers once");
            } finally {
                connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            }
        }
    }

    @Test
    void theHistogramWindowCountsWhileOpenAndClosingItClearsTheCounts() throws Exception {
        ClientApplication.getInstance().register(Settings.class, new Settings());
        ErrorCodes contract = stock("XYZ");
        contract.setMinTick(0.01, null);
        javax.swing.JFrame[] frame = new javax.swing.JFrame[1];
        javax.swing.SwingUtilities.invokeAndWait(() -> frame[0] = PriceHistogramPanel.openWindow(ClientApplication.getInstance(), contract));
        PriceHistogram histogram = ((PriceHistogramPanel) ((javax.swing.JScrollPane) frame[0].getContentPane().getComponent(0))
                .getViewport().getView()).getHistogram();
        histogram.addTick(20.00, 1, true);
        histogram.addTick(20.00, 1, true);
        histogram.addTick(20.01, 1, true);
        assertEquals(2, histogram.getTickCount(20.00));
        assertEquals(2.0, histogram.getMaxTickCount(java.util.List.of(20.00, 20.01)));

        javax.swing.SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        assertEquals(0, histogram.getPriceKeys().length);
        histogram.addTick(20.00, 1, true);
        assertEquals(0, histogram.getTickCount(20.00));
    }
}
