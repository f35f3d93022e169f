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

    /** Redraws the row, whose layout may have changed with its price. */
    public void updateRow(OrderRow orderRow) {
        int index = indexOf(orderRow);
        if (index >= 0) {
            fireTableRowsUpdated(index, index);
        }
    }

    public void add(Order order) {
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
        return (Object) values.get("pagePanel");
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

    public void insertRow() {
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

    public boolean matches(ErrorCodes errorCodes) {
        return false;
    }

    public void prepareOrder(OrderCreator orderCreator) {
    }

    public void refreshAfterRestore() {
    }

    public void showBlankRow(boolean enabled) {
    }

    public Object getRows(int[] p0) {
        return null;
    }

    public Layout getLayout() {
        return (Layout) values.get("layout");
    }

    public <R> R createOrder(Object a0, Object a1, Object a2) {
        return null;
    }

    public jclient.Model getModel() {
        return null;
    }

    public <R> R getPageTitle() {
        return null;
    }

    public <R> R updatePrices(Object a0) {
        return null;
    }

    public static ContextOf contextOf(Object a0) {
        return null;
    }

    public <R> R rowAt(int a0) {
        return null;
    }

    /** The page's name, as the tab shows it. */
    public String getPageName() {
        Object value = values.get("pageName");
        return value instanceof String ? (String) value : null;
    }

    public <R> R getAccountModel() {
        return null;
    }
}
