package jclient;

import java.util.HashMap;
import java.util.Map;

public class GridCellPanel {
    private final Map<String, Object> values = new HashMap<>();

    public void add(Order order) {
    }

    public boolean canInsertRow() {
        Object value = values.get("canInsertRow");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public Object getPagePanel() {
        return (Object) values.get("pagePanel");
    }

    public OrderRow getRow(int value) {
        return null;
    }

    public int getRowCount() {
        Object value = values.get("rowCount");
        return value instanceof Integer ? (Integer) value : 0;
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

    public String getTitle() {
        return (String) values.get("title");
    }

    public int indexOf(Order order) {
        return 0;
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
}
