package jclient;

import jcolumn.Layout;

import java.util.HashMap;
import java.util.Map;
import jtable.basic.ColumnList;
import jtable.basic.TableCellModel;

public class GridCellPanel extends TableCellModel {
    private final Map<String, Object> values = new HashMap<>();

    public GridCellPanel() {
        super((ColumnList) null);
    }

    /** A page over the columns; the describer tells how row updates reach the table. */
    public GridCellPanel(jcolumn.Columns columns, jtable.layout.EventDescriber describer, boolean flag) {
        super(toColumnList(columns));
        values.put("describer", describer);
        values.put("flag", flag);
    }

    private static ColumnList toColumnList(jcolumn.Columns columns) {
        ColumnList list = new ColumnList();
        for (jcolumn.Column column : columns) {
            list.add(column);
        }
        return list;
    }

    public boolean isSortable() {
        return true;
    }

    public boolean isFilterable() {
        return true;
    }

    public boolean isGroupable() {
        return true;
    }

    public boolean isColumnMovable() {
        return true;
    }

    public boolean isMultiSelect() {
        return true;
    }

    public boolean isHeaderVisible() {
        return true;
    }

    public boolean isRowSelectionAllowed() {
        return true;
    }

    /** Columns that stay put when the others scroll; a page has none unless it says so. */
    public int getFixedColumnCount() {
        return 0;
    }

    public boolean isPersistent() {
        return true;
    }

    /** A new row of the page's row class. */
    protected GridRow createRow() {
        return new OrderRow();
    }

    protected Class getRowClass() {
        return OrderRow.class;
    }

    /** The listener told of contracts chosen for a row; a page that takes none has none. */
    protected jsecdef.SelectionListener getSelectionListener() {
        return null;
    }

    public boolean acceptsRowClass(Class type) {
        return getRowClass().isAssignableFrom(type);
    }

    /** The row at the model index, refreshed for the contract; null when there is none. */
    public GridRow addContract(int index, ErrorCodes contract) {
        Object row = getRowAt(index, 0);
        if (!(row instanceof GridRow)) {
            return null;
        }
        ((GridRow) row).refresh();
        return (GridRow) row;
    }

    /** Puts the row at the index (-1 appends) and gives the index it took. */
    public int insertRow(Object row, int index) {
        int at = getRows().insert(index == -1 ? getRows().size() : index, row);
        fireTableRowsInserted(at, at);
        return at;
    }

    protected boolean hasContract(OrderRow row) {
        return row != null && row.getContract() != null;
    }

    /** The application whose caches the page reads. */
    public ClientApplication getApplication() {
        return ClientApplication.getInstance();
    }

    public void setTableKey(String key) {
        values.put("tableKey", key);
    }

    public String getTableKey() {
        return (String) values.get("tableKey");
    }

    public void setReadOnly(boolean readOnly) {
        values.put("readOnly", readOnly);
    }

    public boolean isReadOnly() {
        return Boolean.TRUE.equals(values.get("readOnly"));
    }

    /** The model index of the view row; without a table they are the same. */
    public int toModelIndex(int viewIndex) {
        CustomTable table = getTable();
        return table == null || viewIndex < 0 ? viewIndex : table.convertRowIndexToModel(viewIndex);
    }

    /** The quote and book the contract already holds; null for no contract. */
    public TickerEntry findTickerEntry(ErrorCodes contract) {
        return contract == null ? null : new TickerEntry(contract.getQuote(), contract.getBook());
    }

    /** Redraws the row, whose layout may have changed with its price. */
    public void updateRow(OrderRow orderRow) {
        int index = indexOf(orderRow);
        if (index >= 0) {
            fireTableRowsUpdated(index, index);
        }
    }

    /** Shows the order as a row of its contract, unless the page has its row already. */
    public void add(Order order) {
        if (order == null) {
            return;
        }
        for (int i = 0; i < getRowCount(); i++) {
            Object row = getRowAt(i, 0);
            if (row instanceof OrderRow && ((OrderRow) row).getOrder() == order) {
                return;
            }
        }
        OrderRow row = new OrderRow(order.getContract());
        row.setOrder(order);
        insertRow(row, -1);
    }

    /** The factories of the application's windows. */
    public trader.common.factory.ApplicationFactory getFactories() {
        return ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
    }

    public boolean canInsertRow() {
        Object value = values.get("canInsertRow");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public Object getPagePanel() {
        return values.get("pagePanel");
    }

    /** The row shown at the table's view index, null for none or a row of no order. */
    public OrderRow getRow(int value) {
        CustomTable table = getTable();
        if (table == null || value < 0 || value >= table.getRowCount() || !(table.getModel() instanceof TableCellModel)) {
            return null;
        }
        Object row = ((TableCellModel) table.getModel()).getRowAt(table.convertRowIndexToModel(value), 0);
        return row instanceof OrderRow ? (OrderRow) row : null;
    }

    public OrderRow[] getSelectedItems() {
        return (OrderRow[]) values.get("selectedItems");
    }

    public GridCellPanel getSourcePage() {
        return (GridCellPanel) values.get("sourcePage");
    }

    public CustomTable getTable() {
        return (CustomTable) values.get("table");
    }

    public void setTable(CustomTable table) {
        values.put("table", table);
    }

    public String getTitle() {
        return (String) values.get("title");
    }

    /** Puts a new row of the page's row class at the end. */
    public void insertRow() {
        insertRow(createRow(), -1);
    }

    public boolean isApiPage() {
        Object value = values.get("apiPage");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPendingPage() {
        Object value = values.get("pendingPage");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPortfolioOrderPage() {
        Object value = values.get("portfolioOrderPage");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** True when a row of the page is of the contract. */
    public boolean matches(ErrorCodes errorCodes) {
        if (errorCodes == null) {
            return false;
        }
        for (int i = 0; i < getRowCount(); i++) {
            Object row = getRowAt(i, 0);
            if (row instanceof OrderRow && ((OrderRow) row).getContract() == errorCodes) {
                return true;
            }
        }
        return false;
    }

    /** An order made on the page is for the page's account, when it shows one account. */
    public void prepareOrder(OrderCreator orderCreator) {
        jalrotor.AccountModel model = getAccountModel();
        if (!model.isAllAccounts() && orderCreator.getAccount() == null) {
            orderCreator.setAccount(model.getAccountSpec());
        }
    }

    /** Every row is drawn again once the layout is restored. */
    public void refreshAfterRestore() {
        fireTableDataChanged();
    }

    /** Adds a blank row at the end when the page's last row is not blank. */
    public void showBlankRow(boolean enabled) {
        values.put("blankRow", enabled);
        int last = getRowCount() - 1;
        Object row = last < 0 ? null : getRowAt(last, 0);
        if (enabled && !(row instanceof OrderRow && ((OrderRow) row).getOrder() == null && ((OrderRow) row).getContract() == null)) {
            insertRow();
        }
    }

    /** The rows shown at the table's view indices (null for one that shows no order row). */
    public Object getRows(int[] p0) {
        OrderRow[] rows = new OrderRow[p0 == null ? 0 : p0.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = getRow(p0[i]);
        }
        return rows;
    }

    public Layout getLayout() {
        return (Layout) values.get("layout");
    }

    /** Places the order the creator describes for the contract and shows it on the page. */
    @SuppressWarnings("unchecked")
    public <R> R createOrder(Object a0, Object a1, Object a2) {
        Order order = ClientApplication.getInstance().getOrderManager().createOrder((ErrorCodes) a0, (OrderCreator) a1, this, null);
        add(order);
        return (R) order;
    }

    private final jclient.Model model = new jclient.Model(this);

    public jclient.Model getModel() {
        return model;
    }

    /** The title the page shows: its title, else its name. */
    @SuppressWarnings("unchecked")
    public <R> R getPageTitle() {
        return (R) (getTitle() != null ? getTitle() : getPageName());
    }

    /** Hands the orders of the page's rows to the mass edit, which keeps those the parameters (a0) choose. */
    public <R> R updatePrices(Object a0) {
        java.util.List<Order> orders = new java.util.ArrayList<>();
        for (int i = 0; i < getRowCount(); i++) {
            Object row = getRowAt(i, 0);
            if (row instanceof OrderRow && ((OrderRow) row).getOrder() != null) {
                orders.add(((OrderRow) row).getOrder());
            }
        }
        pelbetec.HotkeyAction.getHandler(getTable()).massEditOrders(orders.toArray(new Order[0]), (trader.order.UpdatePricesParameters) a0);
        return null;
    }

    /** Where the page's features are found: the application's. */
    public static ContextOf contextOf(Object a0) {
        return new ContextOf();
    }

    /** The row shown at the table's view row; null for none or a row that is not an OrderRow. */
    @SuppressWarnings("unchecked")
    public <R> R rowAt(int a0) {
        CustomTable table = getTable();
        Object row = table != null ? table.layoutModel().rowAt(a0) : a0 < 0 || a0 >= getRowCount() ? null : getRowAt(a0, 0);
        return row instanceof OrderRow ? (R) row : null;
    }

    /** The page's name, as the tab shows it. */
    public String getPageName() {
        Object value = values.get("pageName");
        return value instanceof String ? (String) value : null;
    }

    /** The account the page shows: the one set for it, else the application's. */
    @SuppressWarnings("unchecked")
    public <R> R getAccountModel() {
        Object spec = values.get("accountSpec");
        if (spec == null && ClientApplication.getInstance() != null) {
            spec = ClientApplication.getInstance().getAccountSpec();
        }
        return (R) new jalrotor.AccountModel(spec == null ? jalrotor.def.AccountSpec.ALL : (jalrotor.def.AccountSpec) spec);
    }
}
