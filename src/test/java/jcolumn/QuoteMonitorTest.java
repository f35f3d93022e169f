package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jcolumn.graphic.PercentBarRenderer;

import jtable.basic.GridTable;

class QuoteMonitorTest {

    private static String cell(GridTable table, int row, String header) {
        for (int c = 0; c < table.getColumnCount(); c++) {
            if (header.equals(table.getColumnName(c))) {
                Component comp = table.prepareRenderer(table.getCellRenderer(row, c), row, c);
                return comp instanceof PercentBarRenderer ? String.valueOf(((PercentBarRenderer) comp).value())
                        : ((JLabel) comp).getText();
            }
        }
        throw new AssertionError("no column " + header);
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @Test
    void rowsShowTheContractsQuotesAsTheyUpdate() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
        ErrorCodes[] ibm = new ErrorCodes[1];
        onEdt(() -> {
            panel[0] = new QuoteMonitorPanel(app);
            ibm[0] = panel[0].addSymbol("IBM");
        });
        GridTable table = panel[0].getTable();
        assertEquals(1, table.getRowCount());
        assertEquals("IBM", cell(table, 0, "Symbol"));
        assertEquals("", cell(table, 0, "Last"));
        assertTrue(app.tickerRows().contracts().contains(ibm[0]));

        ibm[0].marketData().setClose(98.0);
        ibm[0].marketData().setLast(100.25);
        ibm[0].marketData().setBid(100.2);
        ibm[0].marketData().setAsk(100.3);
        ibm[0].marketData().setVolume(12345);
        onEdt(() -> panel[0].getModel().refresh());
        assertEquals("100.25", cell(table, 0, "Last"));
        assertEquals("+2.25", cell(table, 0, "Change"));
        assertEquals("100.2", cell(table, 0, "Bid"));
        assertEquals("100.3", cell(table, 0, "Ask"));
        assertEquals("12345", cell(table, 0, "Volume"));

        // fifteen rising trades give the RSI column a full value
        for (int i = 1; i <= 15; i++) {
            ibm[0].marketData().setLast(100.25 + i);
            onEdt(() -> panel[0].getModel().refresh());
        }
        assertEquals("1.0", cell(table, 0, "RSI"));
        onEdt(() -> panel[0].getModel().stop());
    }

    @Test
    void columnMenuHidesAndResetsColumnsAndKeepsThemInTheSettings() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
        onEdt(() -> panel[0] = new QuoteMonitorPanel(app));
        int before = panel[0].getTable().getColumnCount();
        onEdt(() -> {
            JPopupMenu menu = panel[0].columnMenu();
            for (Component c : menu.getComponents()) {
                if (c instanceof JCheckBoxMenuItem && "Volume".equals(((JCheckBoxMenuItem) c).getText())) {
                    ((JCheckBoxMenuItem) c).doClick();
                }
            }
        });
        assertEquals(before - 1, panel[0].getTable().getColumnCount());
        String saved = app.settings().getValue(panel[0].getColumnLayout().settingsKey());
        assertFalse(saved.contains(",4,") || saved.endsWith(",4") || saved.startsWith("4,"));

        // a new page restores the saved layout
        QuoteMonitorPanel[] again = new QuoteMonitorPanel[1];
        onEdt(() -> again[0] = new QuoteMonitorPanel(app));
        assertEquals(before - 1, again[0].getTable().getColumnCount());

        onEdt(() -> {
            for (Component c : again[0].columnMenu().getComponents()) {
                if (c instanceof JMenuItem && "Reset Columns".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
        });
        assertEquals(before, again[0].getTable().getColumnCount());
        onEdt(() -> {
            panel[0].getModel().stop();
            again[0].getModel().stop();
        });
    }
}
