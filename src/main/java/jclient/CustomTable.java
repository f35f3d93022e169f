package jclient;

import java.util.HashMap;
import java.util.Map;

public class CustomTable {
    private final Map<String, Object> values = new HashMap<>();

    public int getRowCount() {
        Object value = values.get("rowCount");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getSelectedRow() {
        Object value = values.get("selectedRow");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public GridCellPanel page() {
        return (GridCellPanel) values.get("page");
    }

    public void setRowSelectionInterval(int value, int value1) {
    }
}
