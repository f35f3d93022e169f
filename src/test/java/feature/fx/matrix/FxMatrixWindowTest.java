package feature.fx.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.ContentWindow;
import jclient.ErrorCodes;
import jclient.MainWindow;
import jclient.StandInServer;
import jclient.page.PageActions;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

import pelbetec.selection.Context;

import trader.common.data.ContractTransferable;
import trader.common.factory.ApplicationFactory;

/** View Menu > FX Matrix: the currency-pair grid priced from the stand-in's cash contracts. */
class FxMatrixWindowTest {
    @TempDir
    Path dir;

    private StandInServer server;
    private ServiceConnection connection;

    @AfterEach
    void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isDisplayable() && !(w instanceof MainWindow)) {
                    w.dispose();
                }
            }
            if (MainWindow.getFrame() != null) {
                MainWindow.getFrame().close(false);
            }
        });
        ClientApplication.current().setValue("settingsDirectory", null);
        if (connection != null) {
            connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
        }
        if (server != null) {
            server.close();
        }
    }

    private static ErrorCodes cash(int conid, String base, String quote) {
        jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
        def.setConid(conid);
        def.setSymbol(base);
        def.setSecType(jfix.SecurityType.CASH);
        def.setExchange("IDEALPRO");
        def.setCurrency(quote);
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);
        return contract;
    }

    @Test
    void theGridPricesEachPairBothWaysAndADroppedPairAddsItsCurrencies() throws Exception {
        server = new StandInServer();
        ControlConnection control = server.connect();
        connection = control.startMarketData();
        StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
        ClientApplication app = ClientApplication.getInstance();
        app.setValue("settingsDirectory", dir.toString());
        AtomicReference<ApplicationFactory> factory = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            factory.set(ApplicationFactory.start("tester"));
            PageActions.FX_MATRIX.actionPerformed(null);
        });
        FxMatrix matrix = factory.get().getFxMatrix();
        FxMatrixTable table = matrix.getTable();
        assertNotNull(table);
        Window window = SwingUtilities.getWindowAncestor(table);
        assertTrue(window instanceof ContentWindow && window.isShowing());
        FxMatrixTableModel model = FxMatrixTable.modelOf(table);
        assertEquals(Arrays.asList("USD", "EUR", "GBP", "JPY"), Arrays.asList(model.getSymbols()));
        assertTrue(table.getTableHeader().getPreferredSize().height > 0);

        // EUR.USD is the server's pair: its midpoint fills EUR/USD, and one over it USD/EUR
        StandInServer.waitUntil(() -> !Double.isNaN(model.getRate("EUR", "USD")) && !Double.isNaN(model.getRate("USD", "JPY"))
                && !Double.isNaN(model.getRate("GBP", "JPY")), 15000);
        assertEquals(1.0, model.getRate("EUR", "USD") * model.getRate("USD", "EUR"), 1e-9);
        assertEquals(1.0, model.getRate("JPY", "JPY"));
        assertTrue(Double.isNaN(model.getRate("JPY", "CHF")));

        // a pair dragged out of the grid carries its contract: EUR row, USD column is EUR.USD
        java.awt.datatransfer.Clipboard clip = new java.awt.datatransfer.Clipboard("drag");
        SwingUtilities.invokeAndWait(() -> {
            table.changeSelection(1, 1, false, false);
            table.getTransferHandler().exportToClipboard(table, clip, javax.swing.TransferHandler.COPY);
        });
        ContractTransferable dragged = (ContractTransferable) clip.getData(ContractTransferable.FLAVOR);
        assertEquals(12087792, dragged.getContracts()[0].getConid());
        assertEquals(Context.FX_MATRIX, dragged.getContext());

        // a dropped USD.CHF adds the CHF row and column, which its price fills
        SwingUtilities.invokeAndWait(() -> table.getTransferHandler().importData(table,
                new ContractTransferable(new ErrorCodes[] { cash(12087820, "USD", "CHF") }, Context.UNKNOWN)));
        StandInServer.waitUntil(() -> Arrays.asList(model.getSymbols()).contains("CHF"), 10000);
        assertEquals(6, model.getColumnCount());
        StandInServer.waitUntil(() -> !Double.isNaN(model.getRate("CHF", "USD")), 15000);
        assertEquals(1.0, model.getRate("USD", "CHF") * model.getRate("CHF", "USD"), 1e-9);

        // after a drop of the market data connection the grid's own pairs stream again
        ErrorCodes eurUsd = model.getPairContract("EUR", "USD");
        int resets = app.getMarketDataManager().getResetCount();
        standin.HostStandIn.dropConnections();
        StandInServer.waitUntil(() -> app.getMarketDataManager().getResetCount() > resets, 15000);
        eurUsd.marketData().setBid(-1);
        StandInServer.waitUntil(() -> eurUsd.marketData().getBid() > 0, 10000);

        // the currencies and the open window are kept for the next start
        SwingUtilities.invokeAndWait(matrix::saveSettings);
        assertEquals("USD,EUR,GBP,JPY,CHF", app.getSettings().getValue(FxMatrix.SYMBOLS_KEY));
        assertEquals("true", app.getSettings().getValue(FxMatrix.OPEN_KEY));

        // closing the window cancels the pairs the grid asked for itself
        SwingUtilities.invokeAndWait(window::dispose);
        StandInServer.waitUntil(() -> !eurUsd.isSubscribed(), 5000);
        app.getSettings().put(FxMatrix.SYMBOLS_KEY, null);
        app.getSettings().put(FxMatrix.OPEN_KEY, null);
        app.getSettings().put(FxMatrix.BOUNDS_KEY, null);
    }
}
