package pelbetec.selection;

import java.awt.Component;

/**
 * What is selected in one component.
 */
public class Selection {

    private final Component component;
    private final SelectionItem[] items;

    public Selection(Component component, SelectionItem[] items) {
        this.component = component;
        this.items = items == null ? new SelectionItem[0] : items;
    }

    public Component getComponent() {
        return component;
    }

    public SelectionItem[] getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.length == 0;
    }
}
