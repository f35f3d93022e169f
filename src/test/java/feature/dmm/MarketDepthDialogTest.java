package feature.dmm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.subscription.DeepBookManager;
import feature.subscription.DepthLevel;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MainWindow;
import jclient.StandInServer;
import jclient.page.PageActions;

import jcolumn.QuoteMonitorPanel;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import jfix.DepthRequest;

import obtator.jconnection.DisconnectReason;

import trader.common.factory.ApplicationFactory;

/** View > Market Depth on a selected quote monitor row asks the stand-in for the row's depth. */
class MarketDepthDialogTest {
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
        if (ClientApplication.current().getSettings() != null) {
            ClientApplication.current().getSettings().put("deepBookLimit", null);
        }
        if (connection != null) {
            connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
        }
        if (server != null) {
            server.close();
        }
    }

    private static <T extends Window> T waitForWindow(Class<T> type, String text) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        StandInServer.waitUntil(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && (text == null || contains(w, text))) {
                    found.set(type.cast(w));
                    return true;
                }
            }
            return false;
        }, 10000);
        return found.get();
    }

    private static javax.swing.JFrame waitForFrame(String title) throws Exception {
        AtomicReference<javax.swing.JFrame> found = new AtomicReference<>();
        StandInServer.waitUntil(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof javax.swing.JFrame && w.isShowing() && title.equals(((javax.swing.JFrame) w).getTitle())) {
                    found.set((javax.swing.JFrame) w);
                }
            }
            return found.get() != null;
        }, 10000);
        return found.get();
    }

    private static boolean contains(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && String.valueOf(((JLabel) child).getText()).contains(text)
                    || child instanceof Container && contains((Container) child, text)) {
                return true;
            }
        }
        return false;
    }

    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            T found = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the symbol into the monitor's symbol field, as the user does; the row once the server named its contract. */
    private ErrorCodes addRow(QuoteMonitorPanel panel, String symbol) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTextField field = find(panel, JTextField.class);
            field.setText(symbol);
            field.postActionEvent();
        });
        AtomicReference<ErrorCodes> row = new AtomicReference<>();
        StandInServer.waitUntil(() -> {
            for (ErrorCodes c : panel.getModel().contracts()) {
                if (symbol.equals(c.getSymbol()) && c.getConid() != 0) {
                    row.set(c);
                }
            }
            return row.get() != null;
        }, 10000);
        return row.get();
    }

    /** Without a market data connection the request is refused and the dialog stays open. */
    @Test
    void withNoConnectionTheRequestFailsAndTheDialogStays() throws Exception {
        ErrorCodes row = new ErrorCodes();
        jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
        def.setConid(265598);
        def.setSymbol("AAPL");
        def.setSecType(jfix.SecurityType.STOCK);
        row.setDefinition(def);
        assertTrue(new DmmController().isEnabledFor(row));
        assertFalse(new DmmController().isEnabledFor(null));

        SwingUtilities.invokeLater(() -> new DmmController().scheduleDialog(row));
        DmmDialog dialog = waitForWindow(DmmDialog.class, "AAPL");
        SwingUtilities.invokeAndWait(() -> {
            DmmDialog.getSizeSpinner(dialog).setValue("100");
            DmmDialog.getSequenceSpinner(dialog).setValue("2");
        });
        StandInServer.waitUntil(() -> DmmDialog.getOkButton(dialog).isEnabled(), 15000);
        SwingUtilities.invokeLater(() -> DmmDialog.getOkButton(dialog).doClick());
        JDialog error = waitForWindow(JDialog.class, "no market data connection");
        SwingUtilities.invokeAndWait(error::dispose);
        StandInServer.waitUntil(() -> !error.isDisplayable(), 15000);
        assertTrue(dialog.isDisplayable());
        assertTrue(row.getDeepBook().isEmpty());
        assertEquals(Integer.MAX_VALUE, row.preferences().depthPreferences().sequence());
    }

    @Test
    void theDialogSendsTheSizeAndSequenceAndTheBookFillsUpToTheLimit() throws Exception {
        server = new StandInServer();
        ControlConnection control = server.connect();
        connection = control.startMarketData();
        StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
        ClientApplication app = ClientApplication.getInstance();
        app.setValue("settingsDirectory", dir.toString());
        AtomicReference<QuoteMonitorPanel> panel = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            ApplicationFactory.start("tester");
            panel.set(((QuoteMonitorPanel.QuoteWindow) QuoteMonitorPanel.openWindow(app)).getPanel());
        });
        ErrorCodes ibm = addRow(panel.get(), "IBM");
        SwingUtilities.invokeAndWait(() -> panel.get().getTable().setRowSelectionInterval(0, 0));

        // the dialog is modal: the menu's action runs later on the event thread
        SwingUtilities.invokeLater(() -> PageActions.MARKET_DEPTH.actionPerformed(null));
        DmmDialog dialog = waitForWindow(DmmDialog.class, "IBM");
        SwingUtilities.invokeAndWait(() -> {
            DmmDialog.getSizeSpinner(dialog).setValue("200");
            DmmDialog.getSequenceSpinner(dialog).setValue("");
        });
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(() -> assertFalse(DmmDialog.getOkButton(dialog).isEnabled()));
        SwingUtilities.invokeAndWait(() -> DmmDialog.getSequenceSpinner(dialog).setValue("3"));
        StandInServer.waitUntil(() -> DmmDialog.getOkButton(dialog).isEnabled(), 15000);
        SwingUtilities.invokeAndWait(() -> DmmDialog.getOkButton(dialog).doClick());

        StandInServer.waitUntil(() -> ibm.getDeepBook().size() == 6, 10000);
        DepthLevel bid = (DepthLevel) ibm.getDeepBook().get(0);
        DepthLevel ask = (DepthLevel) ibm.getDeepBook().get(1);
        assertTrue(bid.isBid() && !ask.isBid());
        assertTrue(bid.getPrice() < ask.getPrice());
        assertEquals(200.0, bid.getSize());
        assertEquals(200.0, ibm.preferences().depthPreferences().size());
        assertEquals(3, ibm.preferences().depthPreferences().sequence());

        // the answer shows in the row's market depth window, a row per price of each side; View > Depth
        // on the row brings the same window back
        javax.swing.JFrame book = waitForFrame("Market Depth - IBM");
        javax.swing.JTable levels = find(book, javax.swing.JTable.class);
        StandInServer.waitUntil(() -> levels.getRowCount() == 3, 5000);
        assertEquals(200, levels.getValueAt(0, 0));
        assertEquals(ibm.getMarketRules() != null ? ibm.getMarketRules().formatPrice(bid.getPrice()) : jmarketrules.MarketRules.DEFAULT.formatPrice(bid.getPrice()), levels.getValueAt(0, 1));
        SwingUtilities.invokeAndWait(() -> PageActions.DEPTH.actionPerformed(null));
        assertEquals(1, java.util.Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof javax.swing.JFrame
                && ((javax.swing.JFrame) w).getTitle().startsWith("Market Depth")).count());

        // with one book allowed, a second contract's book is refused until the first one closes
        app.getSettings().put("deepBookLimit", "1");
        ErrorCodes msft = addRow(panel.get(), "MSFT");
        DeepBookManager books = app.depthRequests();
        assertTrue(books.submit(new DepthRequest(msft, 100, 2)));
        JDialog alert = waitForWindow(JDialog.class, "close one before opening the book of MSFT");
        SwingUtilities.invokeAndWait(alert::dispose);
        assertEquals(1, books.getOpenCount());
        assertTrue(msft.getDeepBook().isEmpty());

        // the IBM row deleted in the monitor closes its book
        SwingUtilities.invokeAndWait(() -> {
            panel.get().getTable().setRowSelectionInterval(0, 0);
            panel.get().removeSelectedRows();
        });
        assertEquals(0, books.getOpenCount());
        assertTrue(ibm.getDeepBook().isEmpty());
        // a book closed before its answer came stays empty: its request is cancelled
        synchronized (books) {
            assertTrue(books.submit(new DepthRequest(msft, 100, 2)));
            msft.getDeepBook().unsubscribe();
        }
        Thread.sleep(1000);
        assertTrue(msft.getDeepBook().isEmpty());
        assertTrue(books.submit(new DepthRequest(msft, 100, 2)));
        StandInServer.waitUntil(() -> msft.getDeepBook().size() == 4, 10000);
        // closing its market depth window ends the book and frees its place
        javax.swing.JFrame msftBook = waitForFrame("Market Depth - MSFT");
        SwingUtilities.invokeAndWait(msftBook::dispose);
        StandInServer.waitUntil(() -> books.getOpenCount() == 0 && msft.getDeepBook().isEmpty(), 5000);
        assertTrue(books.submit(new DepthRequest(msft, 100, 2)));
        StandInServer.waitUntil(() -> msft.getDeepBook().size() == 4, 10000);
        // closing the monitor closes the books of its rows
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(panel.get()).dispose());
        StandInServer.waitUntil(() -> books.getOpenCount() == 0, 5000);
        assertNotNull(JOptionPane.getRootFrame());
    }
}
