package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jcolumn.graphic.PercentBarRenderer;

import jtable.basic.GridTable;

class QuoteMonitorTest {
    /** Shows offered columns the way the column menu does. */
    static void showColumns(jcolumn.QuoteMonitorPanel panel, String... names) throws Exception {
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            for (java.awt.Component c : panel.columnMenu().getComponents()) {
                if (c instanceof javax.swing.JCheckBoxMenuItem && !((javax.swing.JCheckBoxMenuItem) c).isSelected()
                        && java.util.Arrays.asList(names).contains(((javax.swing.JCheckBoxMenuItem) c).getText())) {
                    ((javax.swing.JCheckBoxMenuItem) c).doClick();
                }
            }
        });
    }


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
        showColumns(panel[0], "RSI");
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

    @Test
    void aDraggedRowDropsItsContractIntoAnotherMonitorOnce() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        QuoteMonitorPanel[] panel = new QuoteMonitorPanel[2];
        ErrorCodes[] msft = new ErrorCodes[1];
        Clipboard drag = new Clipboard("drag");
        onEdt(() -> {
            panel[0] = new QuoteMonitorPanel(app);
            panel[1] = new QuoteMonitorPanel(app);
            panel[0].addSymbol("IBM");
            msft[0] = panel[0].addSymbol("MSFT");
            panel[1].addSymbol("AAPL");
            GridTable from = panel[0].getTable();
            from.getTransferHandler().exportToClipboard(from, drag, TransferHandler.COPY);
        });
        // nothing selected, nothing dragged
        assertNull(drag.getContents(null));

        onEdt(() -> {
            GridTable from = panel[0].getTable();
            from.setRowSelectionInterval(1, 1);
            from.getTransferHandler().exportToClipboard(from, drag, TransferHandler.COPY);
        });
        Transferable dragged = drag.getContents(null);
        // a text field takes the symbol
        assertEquals("MSFT", dragged.getTransferData(DataFlavor.stringFlavor));
        boolean[] dropped = new boolean[2];
        onEdt(() -> {
            GridTable to = panel[1].getTable();
            dropped[0] = to.getTransferHandler().importData(new TransferHandler.TransferSupport(to, dragged));
            dropped[1] = to.getTransferHandler().importData(new TransferHandler.TransferSupport(to, dragged));
        });
        assertTrue(dropped[0] && dropped[1]);
        assertEquals(2, panel[1].getModel().contracts().size());
        assertSame(msft[0], panel[1].getModel().contracts().get(1));
        assertSame(msft[0], panel[1].selectedContract());

        // plain text is no contract: the monitor refuses it
        onEdt(() -> {
            GridTable to = panel[1].getTable();
            StringSelection text = new StringSelection("IBM");
            dropped[0] = to.getTransferHandler().canImport(new TransferHandler.TransferSupport(to, text));
            dropped[1] = to.getTransferHandler().importData(new TransferHandler.TransferSupport(to, text));
        });
        assertFalse(dropped[0] || dropped[1]);
        assertEquals(2, panel[1].getModel().contracts().size());
        onEdt(() -> {
            panel[0].getModel().stop();
            panel[1].getModel().stop();
        });
    }

    /** Waits for the column chooser's dialog, runs the steps on its chooser and presses the button. */
    private static Thread inChooser(java.util.function.Consumer<ColumnChooser> steps, String button) {
        Thread t = new Thread(() -> {
            try {
                for (int i = 0; i < 100; i++) {
                    for (java.awt.Window w : java.awt.Window.getWindows()) {
                        if (w instanceof ColumnDialog && w.isShowing()) {
                            ColumnChooser chooser = find(w, ColumnChooser.class);
                            SwingUtilities.invokeAndWait(() -> {
                                steps.accept(chooser);
                                for (javax.swing.AbstractButton b : findAll(w)) {
                                    if (button.equals(b.getText())) {
                                        b.doClick();
                                    }
                                }
                            });
                            return;
                        }
                    }
                    Thread.sleep(50);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        return t;
    }

    private static <T> T find(java.awt.Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof java.awt.Container) {
                T found = find((java.awt.Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static java.util.List<javax.swing.AbstractButton> findAll(java.awt.Container c) {
        java.util.List<javax.swing.AbstractButton> buttons = new java.util.ArrayList<javax.swing.AbstractButton>();
        for (Component child : c.getComponents()) {
            if (child instanceof javax.swing.AbstractButton) {
                buttons.add((javax.swing.AbstractButton) child);
            } else if (child instanceof java.awt.Container) {
                buttons.addAll(findAll((java.awt.Container) child));
            }
        }
        return buttons;
    }

    private static void chooseFromColumnMenu(QuoteMonitorPanel panel, java.util.function.Consumer<ColumnChooser> steps, String button) throws Exception {
        Thread t = inChooser(steps, button);
        onEdt(() -> {
            for (Component c : panel.columnMenu().getComponents()) {
                if (c instanceof JMenuItem && "Column Chooser...".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
        });
        t.join(5000);
    }

    @Test
    void columnChooserRemovesMovesAndResetsColumnsOnlyWhenConfirmed() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
        onEdt(() -> panel[0] = new QuoteMonitorPanel(app));
        String key = panel[0].getColumnLayout().settingsKey();
        chooseFromColumnMenu(panel[0], ColumnChooser::reset, "OK");
        String full = app.settings().getValue(key);
        int before = panel[0].getTable().getColumnCount();

        // the table's context menu opens the chooser with the clicked column selected
        Thread t = inChooser(chooser -> {
            chooser.removeSelected();
            chooser.getShownList().setSelectedValue(Column.forId(QuoteColumns.CLOSE_ID), false);
            chooser.moveSelected(-1);
        }, "OK");
        onEdt(() -> panel[0].chooseColumns(Column.forId(QuoteColumns.VOLUME_ID)));
        t.join(5000);
        assertEquals(before - 1, panel[0].getTable().getColumnCount());
        assertEquals("Close", panel[0].getTable().getColumnName(4));
        assertTrue(app.settings().getValue(key).startsWith("0,34,1,2,5,3"));

        // a cancelled chooser changes nothing
        chooseFromColumnMenu(panel[0], chooser -> {
            chooser.getShownList().setSelectedIndex(0);
            chooser.moveSelected(-1);
            chooser.reset();
        }, "Cancel");
        assertEquals(before - 1, panel[0].getTable().getColumnCount());
        assertEquals("Symbol", panel[0].getTable().getColumnName(0));

        chooseFromColumnMenu(panel[0], ColumnChooser::reset, "OK");
        assertEquals(before, panel[0].getTable().getColumnCount());
        assertEquals(full, app.settings().getValue(key));
        onEdt(() -> panel[0].getModel().stop());
    }

    @Test
    void aNewLayoutShowsTheQuoteColumnsAndTheChooserOffersEachOtherColumnOnce() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
        onEdt(() -> panel[0] = new QuoteMonitorPanel(app));
        Layout fresh = panel[0].getColumnLayout().getDefaultLayout();
        assertEquals("0,34,1,2,3,4,5", fresh.toSettings());
        ColumnChooser chooser = new ColumnChooser(fresh);
        java.util.Set<String> offered = new java.util.HashSet<>();
        for (int i = 0; i < chooser.getAvailableList().getModel().getSize(); i++) {
            offered.add(chooser.getAvailableList().getModel().getElementAt(i).getHeaderText());
        }
        assertEquals(fresh.getAllColumns().size() - 7, offered.size());
        assertTrue(offered.contains("RSI") && offered.contains("Routed To") && offered.contains("Mark Price"), offered.toString());
        onEdt(() -> panel[0].getModel().stop());
    }
}
