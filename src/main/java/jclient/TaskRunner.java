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

    /** Locks the pages to the one just selected. */
    public void enable() {
        values.put("pageLock", true);
    }

    /** Brings the open page forward: its tab is selected and its window raised. */
    public void showPage(Object p0) {
        if (!(p0 instanceof java.awt.Component)) {
            return;
        }
        java.awt.Component page = (java.awt.Component) p0;
        java.awt.Container tabs = javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JTabbedPane.class, page);
        if (tabs != null) {
            java.awt.Component tab = page;
            while (tab.getParent() != tabs) {
                tab = tab.getParent();
            }
            ((javax.swing.JTabbedPane) tabs).setSelectedComponent(tab);
        }
        java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(page);
        if (window != null) {
            window.toFront();
        }
    }
}
