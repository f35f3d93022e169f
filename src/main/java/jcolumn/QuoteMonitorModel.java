package jcolumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderRow;

import jtable.basic.ColumnList;

/**
 * The quote monitor: a page of contract rows whose cells show the visible columns of its layout.
 * refresh() (every REFRESH_MS once started) takes each contract's new last price into its RSI and
 * redraws the rows; the layout's columns are set up for the application when the page is made.
 */
public class QuoteMonitorModel extends scanner.ScannerTableModel {
    public static final int REFRESH_MS = 250;

    private final Layout layout;
    private final Map<ErrorCodes, Double> lastSeen = new HashMap<ErrorCodes, Double>();
    private Timer timer;

    public QuoteMonitorModel(ClientApplication app, Layout layout) {
        super(columnsOf(layout));
        this.layout = layout;
        layout.configure(app);
    }

    private static ColumnList columnsOf(Layout layout) {
        ColumnList list = new ColumnList();
        for (Column column : layout.getColumns()) {
            list.add(column);
        }
        return list;
    }

    public Layout getLayout() {
        return layout;
    }

    /** Adds a row for the contract and puts it among the application's ticker rows. */
    public OrderRow addContract(ClientApplication app, ErrorCodes contract) {
        OrderRow row = new scanner.monitor.MonitorRow(contract);
        row.setPanel(this);
        addRow(row);
        if (app != null) {
            app.tickerRows().add(contract);
        }
        return row;
    }

    /** Adds a row that shows something other than a contract (a formula row). */
    public OrderRow addCustomRow(OrderRow row) {
        row.setPanel(this);
        addRow(row);
        return row;
    }

    /** A custom row formats its own cells after the column did. */
    public void decorateCell(javax.swing.JTable table, java.awt.Component component, int row, int column, boolean selected, boolean focused) {
        Object r = getRowAt(row, column);
        if (r instanceof OrderRow && ((OrderRow) r).isCustomRow()) {
            ((OrderRow) r).formatCell(null, getColumn(column, row), component, selected, false);
        }
    }

    /** A click on a custom row goes to the row. */
    public void onCellClicked(int row, int column, java.awt.event.MouseEvent event) {
        Object r = getRowAt(row, column);
        if (r instanceof OrderRow && ((OrderRow) r).isCustomRow()) {
            ((OrderRow) r).onMouseClick(null, getColumn(column, row), event);
        } else {
            super.onCellClicked(row, column, event);
        }
    }

    /** The contract of the row at the model index, null for a row of no contract (a formula row). */
    public ErrorCodes contractAt(int row) {
        Object line = getRowAt(row, 0);
        return line instanceof OrderRow ? ((OrderRow) line).errorCodes() : null;
    }

    /** The model index of the contract's row, -1 when it has none. */
    public int rowOf(ErrorCodes contract) {
        for (int i = 0; i < getRowCount(); i++) {
            if (contractAt(i) == contract) {
                return i;
            }
        }
        return -1;
    }

    public List<ErrorCodes> contracts() {
        List<ErrorCodes> list = new ArrayList<ErrorCodes>();
        for (int i = 0; i < getRowCount(); i++) {
            Object row = getRowAt(i, 0);
            if (row instanceof OrderRow && ((OrderRow) row).errorCodes() != null) {
                list.add(((OrderRow) row).errorCodes());
            }
        }
        return list;
    }

    /**
     * Puts on each row the newest order placed for its contract (the row's order columns show it),
     * or none.
     */
    public void attachOrders(List<Order> placed) {
        Map<ErrorCodes, Order> newest = new java.util.IdentityHashMap<ErrorCodes, Order>();
        for (Order order : placed) {
            newest.put(order.getContract(), order);
        }
        for (int i = 0; i < getRowCount(); i++) {
            Object row = getRowAt(i, 0);
            if (row instanceof OrderRow && ((OrderRow) row).errorCodes() != null) {
                ((OrderRow) row).setOrder(newest.get(((OrderRow) row).errorCodes()));
            }
        }
    }

    /**
     * Takes new last prices into the RSI, the bid and ask into the customer monitor quote (its click
     * to trade columns), the newest orders onto the rows, and redraws every row.
     */
    public void refresh() {
        ClientApplication app = ClientApplication.getInstance();
        if (app != null && app.getOrderManager() != null) {
            attachOrders(app.getOrderManager().getPlacedOrders());
        }
        for (ErrorCodes contract : contracts()) {
            double last = contract.marketData().getLast();
            contract.scanData().customerMonitorRecord().setBid(contract.marketData().getBid(), contract.marketData().getBidSize());
            contract.scanData().customerMonitorRecord().setAsk(contract.marketData().getAsk(), contract.marketData().getAskSize());
            Double seen = lastSeen.get(contract);
            if (last != 0.0 && last != Double.MAX_VALUE && (seen == null || seen.doubleValue() != last)) {
                contract.scanData().addPrice(last);
                lastSeen.put(contract, last);
            }
        }
        if (getRowCount() > 0) {
            fireTableRowsUpdated(0, getRowCount() - 1);
        }
    }

    public synchronized void start() {
        if (timer == null) {
            timer = new Timer(REFRESH_MS, e -> refresh());
            timer.start();
        }
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }
}
