package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import trader.common.GroupLink;

class QuoteMonitorGroupTest {

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private static QuoteMonitorPanel find(Container parent) {
        for (Component c : parent.getComponents()) {
            QuoteMonitorPanel found = c instanceof QuoteMonitorPanel ? (QuoteMonitorPanel) c
                    : c instanceof Container ? find((Container) c) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a quote monitor window and picks a colour in its group link menu: 0 is "No group". */
    private static QuoteMonitorPanel open(int item) throws Exception {
        AtomicReference<QuoteMonitorPanel> panel = new AtomicReference<>();
        onEdt(() -> {
            JFrame frame = QuoteMonitorPanel.openWindow(ClientApplication.getInstance());
            GroupLink link = ((QuoteMonitorPanel.QuoteWindow) frame).getGroupLink();
            link.doClick();
            ((JMenuItem) link.getGroupMenu().getComponent(item)).doClick();
            link.getGroupMenu().setVisible(false);
            panel.set(find(frame.getContentPane()));
        });
        return panel.get();
    }

    /** The symbol of the panel's selected row once it is the expected one, or after two seconds. */
    private static String waitForSelection(QuoteMonitorPanel panel, String expected) throws Exception {
        AtomicReference<String> selected = new AtomicReference<>();
        for (int i = 0; i < 40 && !expected.equals(selected.get()); i++) {
            Thread.sleep(50);
            onEdt(() -> {
                ErrorCodes contract = panel.selectedContract();
                selected.set(contract == null ? null : contract.getSymbol());
            });
        }
        return selected.get();
    }

    @Test
    void quoteMonitorsOfOneColourFollowEachOthersSelectedRow() throws Exception {
        QuoteMonitorPanel first = open(1);
        QuoteMonitorPanel second = open(1);
        QuoteMonitorPanel other = open(2);
        onEdt(() -> {
            first.addSymbol("IBM");
            first.addSymbol("MSFT");
            second.addSymbol("MSFT");
            first.getTable().setRowSelectionInterval(0, 0);
        });
        assertEquals("IBM", waitForSelection(second, "IBM"));
        assertEquals(2, second.getModel().contracts().size());
        assertEquals(null, other.selectedContract());

        onEdt(() -> second.getTable().setRowSelectionInterval(0, 0));
        assertEquals("MSFT", waitForSelection(first, "MSFT"));
        onEdt(() -> {
            for (QuoteMonitorPanel p : new QuoteMonitorPanel[] { first, second, other }) {
                SwingUtilities.getWindowAncestor(p).dispose();
            }
        });
    }
}
