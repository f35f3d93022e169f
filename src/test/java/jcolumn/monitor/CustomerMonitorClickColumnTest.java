package jcolumn.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.ctt.CTTOrderSide;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;

import jfix.ClickOrder;

import scanner.ScannerTableModel;
import scanner.monitor.MonitorRow;

class CustomerMonitorClickColumnTest {

    private static MonitorRow quotedRow() {
        ErrorCodes contract = new ErrorCodes();
        contract.scanData().customerMonitorRecord().setAsk(10.5, 300);
        contract.scanData().customerMonitorRecord().setBid(10.25, 200);
        contract.marketData().setLast(10.4);
        return new MonitorRow(contract);
    }

    /** Presses the button of the first dialog that shows up with this text. */
    private static Thread answer(String buttonText) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        AbstractButton b = find((Container)w, buttonText);
                        if (b != null) {
                            SwingUtilities.invokeLater(b::doClick);
                            return;
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.start();
        return t;
    }

    private static AbstractButton find(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText())) {
                return (AbstractButton)child;
            }
            if (child instanceof Container) {
                AbstractButton b = find((Container)child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private static CustomerMonitorAsk askColumn() {
        CustomerMonitorAsk column = new CustomerMonitorAsk();
        column.init(ClientApplication.getInstance(), new Layout(FlaggedColumnSet.SCANNER), 0);
        return column;
    }

    @Test
    void clickOnTheAskCellBuysAtTheAskOnceConfirmed() throws Exception {
        CustomerMonitorAsk column = askColumn();
        MonitorRow row = quotedRow();
        ScannerTableModel model = new ScannerTableModel(null);
        List<ClickOrder> placed = ClientApplication.getInstance().cttOrders().placed();
        int before = placed.size();

        assertTrue(column.isClickable(row, null));
        Thread t = answer("OK");
        column.onCellClick(model, row, null);
        t.join(5000);

        assertEquals(before + 1, placed.size());
        ClickOrder order = placed.get(placed.size() - 1);
        assertEquals(CTTOrderSide.BUY, order.getSide());
        assertEquals(300, order.getSize());
        assertEquals(10.5, order.getPrice());
        assertEquals(0.1, order.getDistance(), 1e-9);
        assertEquals("SMART", order.getExchange());
    }

    @Test
    void cancelledDialogPlacesNothing() throws Exception {
        CustomerMonitorAsk column = askColumn();
        List<ClickOrder> placed = ClientApplication.getInstance().cttOrders().placed();
        int before = placed.size();
        Thread t = answer("Cancel");
        column.onCellClick(new ScannerTableModel(null), quotedRow(), null);
        t.join(5000);
        assertEquals(before, placed.size());
    }

    @Test
    void rowWithoutAQuoteOnTheSideCannotBeClicked() {
        CustomerMonitorAsk column = askColumn();
        MonitorRow empty = new MonitorRow(new ErrorCodes());
        assertFalse(column.isClickable(empty, null));
        assertEquals(0, column.sizeOrMax(empty.rowCodes()));
        assertEquals("", new ClickCellRenderer(column).textFor(empty));
    }

    @Test
    void cellShowsSizeAtPrice() {
        CustomerMonitorBid column = new CustomerMonitorBid();
        MonitorRow row = quotedRow();
        MonitorCellRenderer renderer = new ClickCellRenderer(column);
        // the bid column renders the record's ask side, sized by the bid
        assertEquals("300 @ 10.50", renderer.textFor(row));
        assertEquals(0.15, column.priceDistance(row.rowCodes()), 1e-9);
    }
}
