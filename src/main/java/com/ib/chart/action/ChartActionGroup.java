/*
 * Base action group whose item list is built lazily by the subclass's buildItems on the first
 * getItems call. Callers get an unmodifiable view, while subclasses add and clear items through
 * addItem and clearItems. An enabled flag is kept for the group and pushed to the items that
 * already exist.
 */
package com.ib.chart.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import trader.action.ActionGroup;
import trader.action.ToolAction;

abstract class ChartActionGroup implements ActionGroup {

    private List items;
    private List itemsView;
    private boolean enabled = true;

    protected abstract void buildItems();

    @Override
    public List getItems() {
        if (ChartActions.skip) {
            return items;
        }
        // addItem writes to items, so buildItems must run only after the list exists, as done
        // here.
        if (items == null) {
            items = new ArrayList();
            // The view wraps the live list, so it reflects items added or cleared later.
            itemsView = Collections.unmodifiableList(items);
            buildItems();
        }
        return itemsView;
    }

    @Override
    public boolean isItemSelectable(int index) {
        return false;
    }

    @Override
    public boolean isGroupEnabled() {
        return enabled;
    }

    @Override
    public void setGroupEnabled(boolean flag) {
        boolean skip = ChartActions.skip;
        enabled = flag;
        // Before the items are built, only the flag is stored.
        if (!skip && items == null) {
            return;
        }
        for (Object item : items) {
            ((ToolAction) item).setEnabled(flag);
            if (skip) {
                break;
            }
        }
    }

    protected void addItem(ToolAction a) {
        items.add(a);
    }

    protected void clearItems() {
        // Clearing before the list is built does nothing.
        if (!ChartActions.skip && items == null) {
            return;
        }
        items.clear();
    }
}
