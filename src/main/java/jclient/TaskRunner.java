package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskRunner {
    private final Map<String, Object> values = new HashMap<>();

    // The open grid pages, in tab order.
    private final List<GridCellPanel> pages = new ArrayList<>();

    public static void execute(TaskRunner runner, Order context, Runnable task) {
        if (task != null) {
            task.run();
        }
    }

    public GridCellPanel getPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    public int getPageCount() {
        return pages.size();
    }

    public void closePage(int index) {
        if (index >= 0 && index < pages.size()) {
            pages.remove(index);
        }
    }

    public void setOrderPageActive(boolean enabled) {
        values.put("orderPageActive", enabled);
    }

    public TaskRunner getPageLock() {
        return this;
    }

    public void enable() {
    }

    public void showPage(Object p0) {
    }
}
