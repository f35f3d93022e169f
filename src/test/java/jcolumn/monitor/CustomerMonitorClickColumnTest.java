package jcolumn.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jccp.MarketDataType;
import jccp.MarketDataUpdate;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import jcolumn.Column;
import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;
import jcolumn.QuoteMonitorModel;
import jcolumn.QuoteMonitorPanel;

import jfix.ClickOrder;

import jibtypes.OrderAction;

import rallero.DecodedTick;
import rallero.TopQuote;

import scanner.ScannerTableModel;
import scanner.monitor.MonitorRow;

class CustomerMonitorClickColumnTest {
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


    private static MonitorRow quotedRow() {
        ErrorCodes contract = new ErrorCodes();
        contract.scanData().customerMonitorRecord().setAsk(10.5, 300);
        contract.scanData().customerMonitorRecord().setBid(10.25, 200);
        contract.marketData().setLast(10.4);
        return new MonitorRow(contract);
    }

    /** Presses the button of the first dialog that shows up with this text. */
    private static Thread answer(String buttonText) {
        return answer(buttonText, () -> { });
    }

    /** Presses the button once the dialog shows and the given change is made. */
    private static Thread answer(String buttonText, Runnable meanwhile) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        AbstractButton b = find((Container)w, buttonText);
                        if (b != null) {
                            meanwhile.run();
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

    /** The quote monitor offers the column (QuoteColumns); a click on a row's cell goes out as an order. */
    @Test
    void clickOnAQuoteRowsAskCellBuysAtTheAskOnceConfirmed() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
        ErrorCodes[] ibm = new ErrorCodes[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new QuoteMonitorPanel(app);
            ibm[0] = panel[0].addSymbol("IBM");
        });
        showColumns(panel[0], "Customer Monitor Ask");
        QuoteMonitorModel model = panel[0].getModel();
        // the stream's tick fields: 0 bid size, 1 bid, 2 ask, 3 ask size, 4 last
        new MarketDataUpdate(MarketDataType.TOP, List.of(new DecodedTick(0, 200), new DecodedTick(1, 10.25), new DecodedTick(2, 10.5),
                new DecodedTick(3, 300), new DecodedTick(4, 10.4))).apply(ibm[0], TopQuote.ALL);
        int column = -1;
        for (int c = 0; c < model.getColumnCount(); c++) {
            if (model.getColumn(c, 0) == Column.forId(145)) {
                column = c;
            }
        }
        int col = column;
        int before = app.getOrderManager().getPlacedOrders().size();

        // the ask moves while the dialog asks (the stream's tick, then the monitor's refresh takes it into the
        // record): the order is the one confirmed
        Thread t = answer("OK", () -> {
            new MarketDataUpdate(MarketDataType.TOP, List.of(new DecodedTick(2, 10.6), new DecodedTick(3, 400))).apply(ibm[0], TopQuote.ALL);
            SwingUtilities.invokeLater(model::refresh);
        });
        SwingUtilities.invokeAndWait(() -> {
            model.refresh();
            model.onCellClicked(0, col, null);
        });
        t.join(5000);

        List<Order> placed = app.getOrderManager().getPlacedOrders();
        assertEquals(before + 1, placed.size());
        Order order = placed.get(placed.size() - 1);
        assertSame(ibm[0], order.getContract());
        assertEquals(OrderAction.BUY, order.getAction());
        assertEquals(300, order.getQuantity());
        assertEquals(10.5, order.getPrimaryPrice());
        ClickOrder click = app.cttOrders().placed().get(app.cttOrders().placed().size() - 1);
        assertEquals(0.2, click.getDistance(), 1e-9);
        assertEquals("SMART", click.getExchange());
        SwingUtilities.invokeAndWait(model::stop);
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
