package jclient;

import java.util.HashMap;
import java.util.Map;

public class TaskRunner {
    private final Map<String, Object> values = new HashMap<>();

    public void closePage(int value) {
    }

    public static void execute(TaskRunner taskRunner, Order order, Runnable runnable) {
    }

    public GridCellPanel getPage(int value) {
        return null;
    }

    public int getPageCount() {
        Object value = values.get("pageCount");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setOrderPageActive(boolean enabled) {
        values.put("orderPageActive", enabled);
    }

    public TaskRunner getPageLock() {
        return null;
    }

    public void enable() {
    }
}
