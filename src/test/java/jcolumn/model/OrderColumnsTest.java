package jcolumn.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.fx.cell.OrderKind;
import feature.fx.order.FxOrderRow;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderCreator;
import jclient.OrderRow;

import jcolumn.OrderColumn;
import jcolumn.QuoteMonitorPanel;

import jibtypes.OrderState;
import jibtypes.OrderType$OrderPriceType;

import jsecdef.SecurityDefinition;

import jtable.basic.GridTable;

import trader.order.OrderSource;

class OrderColumnsTest {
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
        int c = column(table, header);
        Component comp = table.prepareRenderer(table.getCellRenderer(row, c), row, c);
        return ((JLabel) comp).getText();
    }

    private static int column(GridTable table, String header) {
        for (int c = 0; c < table.getColumnCount(); c++) {
            if (header.equals(table.getColumnName(c))) {
                return c;
            }
        }
        throw new AssertionError("no column " + header);
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private static ErrorCodes contract(String symbol, String multiplier, double last) {
        SecurityDefinition def = new SecurityDefinition();
        def.setSymbol(symbol);
        def.setMultiplier(multiplier);
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);
        contract.marketData().setLast(last);
        return contract;
    }

    private static OrderRow rowWith(ErrorCodes contract, OrderState state, double quantity, double price) {
        Order order = new Order();
        order.setContract(contract);
        order.setState(state);
        order.setQuantity((int) quantity);
        order.setPrice(price);
        OrderRow row = new OrderRow(contract);
        row.setOrder(order);
        return row;
    }

    @Test
    void quoteRowShowsAndEditsItsContractsNewestOrder() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
        ErrorCodes[] ibm = new ErrorCodes[1];
        onEdt(() -> {
            panel[0] = new QuoteMonitorPanel(app);
            ibm[0] = panel[0].addSymbol("IBM");
        });
        showColumns(panel[0], "Size", "Lmt Price", "Stop Price", "Order Value", "Cash Qty");
        GridTable table = panel[0].getTable();
        ibm[0].marketData().setClose(98.0);
        ibm[0].marketData().setLast(100.25);
        onEdt(() -> panel[0].getModel().refresh());
        assertEquals("", cell(table, 0, "Size"));
        assertEquals("", cell(table, 0, "Order Value"));
        assertFalse(table.isCellEditable(0, column(table, "Size")));

        OrderCreator buy = new OrderCreator(OrderSource.HOTKEY);
        buy.setSide('1');
        buy.setQuantity(100);
        buy.setLimitPrice(100.2);
        app.getOrderManager().createOrder(ibm[0], buy, null, null);
        onEdt(() -> panel[0].getModel().refresh());
        assertEquals("100", cell(table, 0, "Size"));
        assertEquals("100.20", cell(table, 0, "Lmt Price"));
        // a limit order shows its limit price in the stop price column
        assertEquals("100.20", cell(table, 0, "Stop Price"));
        assertEquals("10,025", cell(table, 0, "Order Value"));

        // the size is edited in the table; the order value follows the size and the next trade
        assertTrue(table.isCellEditable(0, column(table, "Size")));
        onEdt(() -> table.setValueAt("250", 0, column(table, "Size")));
        ibm[0].marketData().setLast(101.0);
        onEdt(() -> panel[0].getModel().refresh());
        assertEquals("250", cell(table, 0, "Size"));
        assertEquals("25,250", cell(table, 0, "Order Value"));
        onEdt(() -> panel[0].getModel().stop());
    }

    @Test
    void sizeIsTakenInUnitsOrInTheQuoteCurrencyOfAnInvertedRow() {
        AllocationEditorColumn size = new AllocationEditorColumn(new OrderColumn(9001, "Size"));
        ErrorCodes ibm = contract("IBM", "", 100.0);
        OrderRow row = rowWith(ibm, OrderState.LMT, 100, 100.0);
        size.setValue(null, row, " 300 ");
        assertEquals(300.0, row.getOrder().getQuantity());
        assertEquals("300", size.getDisplayValue(row));

        // zero is no size: the order keeps its size and the row is told why
        size.setValue(null, row, "0");
        assertEquals(300.0, row.getOrder().getQuantity());
        assertTrue(size.getLastError().startsWith("Invalid size"));
        assertFalse(size.isEditable(null, new OrderRow(ibm)));
        // the size is edited only until the order goes out, and not once it is done
        assertTrue(size.isEditable(null, row));
        row.getOrder().setState(jclient.OrderState.acknowledgedStateOf(row.getOrder()));
        assertFalse(size.isEditable(null, row));
        row.getOrder().setStatusText("Filled");
        assertFalse(size.isEditable(null, row));

        // an FX row entered in the quote currency: 1,000 at 1.25 is 800 units
        FxOrderRow fx = new FxOrderRow(contract("EUR", "", 1.25), OrderKind.INVERTED);
        fx.setOrder(rowWith(fx.getContract(), OrderState.LMT, 100, 1.25).getOrder());
        assertEquals(125.0, size.getNumericValue(fx));
        size.setValue(null, fx, "1000");
        assertEquals(800.0, fx.getOrder().getQuantity());
    }

    @Test
    void marketValueIsSizeTimesPriceTimesMultiplier() {
        MarketValueColumn value = new MarketValueColumn(new OrderColumn(9002, "Order Value"));
        ErrorCodes es = contract("ES", "50", 4000.0);
        OrderRow row = rowWith(es, OrderState.LMT, 2, 4000.0);
        assertEquals("400,000.00", value.getValue(row));
        assertEquals("400,000", value.getDisplayValue(row));

        // a value entered gives the size it buys: 1,000,000 / (4,000 x 50) = 5
        value.setValue(null, row, "1,000,000");
        assertEquals(5.0, row.getOrder().getQuantity());

        // without a last price the value is taken at the bid/ask midpoint
        es.marketData().setLast(0.0);
        es.marketData().setBid(3999.0);
        es.marketData().setAsk(4001.0);
        assertEquals("1,000,000.00", value.getValue(row));

        // with no price at all there is no value and no size to take
        es.marketData().setBid(0.0);
        es.marketData().setAsk(0.0);
        assertNull(value.getValue(row));
        value.setValue(null, row, "200000");
        assertEquals(5.0, row.getOrder().getQuantity());
        assertTrue(value.getLastError().startsWith("No valid size"));
    }

    @Test
    void cashQuantityIsKeptOnTheOrderAndGivesItsShares() {
        SharesColumn shares = new SharesColumn(new OrderColumn(9003, "Cash Qty"));
        OrderRow row = rowWith(contract("IBM", "", 125.0), OrderState.LMT, 0, 125.0);
        assertTrue(shares.isEditable(null, row));
        assertNull(shares.getDisplayValue(row));

        shares.setValue(null, row, "10000");
        assertEquals("10,000.00", shares.getDisplayValue(row));
        assertEquals(80.0, shares.getNumericValue(row));

        // blank on a row that cannot be cleared is refused and keeps the value
        shares.setValue(null, row, " ");
        assertEquals("10,000.00", shares.getDisplayValue(row));
        assertNotNull(shares.getLastError());
    }

    @Test
    void stopPriceIsTakenForStopOrdersAndRequiredByThem() {
        StopPriceColumn stop = new StopPriceColumn(new OrderColumn(9004, "Stop Price"));
        ErrorCodes ibm = contract("IBM", "", 100.0);
        OrderRow stopRow = rowWith(ibm, OrderState.STOP, 100, Double.MAX_VALUE);
        OrderRow limitRow = rowWith(ibm, OrderState.LMT, 100, 101.0);
        assertTrue(stop.isEditable(null, stopRow));
        assertFalse(stop.isEditable(null, limitRow));

        stop.setValue(null, stopRow, "99.5");
        assertEquals(99.5, stopRow.getOrder().getStopPrice());
        assertEquals("99.50", stop.getDisplayValue(stopRow));
        assertEquals("101.00", stop.getDisplayValue(limitRow));

        // a stop order keeps its stop when the cell is emptied, and records why
        stop.setValue(null, stopRow, "");
        assertEquals(99.5, stopRow.getOrder().getStopPrice());
        assertNotNull(stopRow.getOrder().getPriceError(OrderType$OrderPriceType.STOP_PRICE));
        assertEquals("Stop Price Required", stop.getLastError());
        // the error is shown over the cell's editor
        assertSame(stop.getCellEditor().getComponent(), stopRow.getOrder().getPriceError(OrderType$OrderPriceType.STOP_PRICE).getContext());

        // any other order simply loses its stop price
        limitRow.getOrder().setStopPrice(98.0);
        stop.setValue(null, limitRow, "");
        assertEquals(Double.MAX_VALUE, limitRow.getOrder().getStopPrice());
        // a stop limit order's limit moves with its stop
        OrderRow stopLimitRow = rowWith(ibm, OrderState.STOP_LIMIT, 100, Double.MAX_VALUE);
        stop.setValue(null, stopLimitRow, "99.5");
        stopLimitRow.getOrder().setStopLimitPrice(99.3);
        stop.setValue(null, stopLimitRow, "99");
        assertEquals(98.8, stopLimitRow.getOrder().getStopLimitPrice(), 1e-9);
    }

    @Test
    void limitPriceTakesKeywordsAndPricesOfWorkingOrders() {
        FormattedPriceColumn price = new FormattedPriceColumn(new OrderColumn(9005, "Lmt Price"));
        OrderRow row = rowWith(contract("IBM", "", 100.0), OrderState.NEW, 100, 100.0);
        assertTrue(price.isEditable(null, row));
        assertFalse(price.isEditable(null, rowWith(row.getContract(), OrderState.LMT, 100, 100.0)));

        price.setValue(null, row, "101.5");
        assertEquals(101.5, row.getOrder().getPrice());
        assertEquals("101.50", price.getDisplayValue(row));

        // keywords are taken in any case
        price.setValue(null, row, " market ");
        assertEquals(OrderState.MARKET, row.getOrder().getState());
        assertNull(price.getDisplayValue(row));
    }
}
