package scanner.sidecar.vehicle.fields.selector;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the selector's items under a heading row that opens and closes it.
 */
public class SelectorGroup extends SelectorItem {
    private final List items;
    private boolean expanded;

    public SelectorGroup(String label, String tooltip) {
        this(label, tooltip, new ArrayList());
    }

    public SelectorGroup(String label, String tooltip, List items) {
        super(null, label, tooltip);
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    /**
     * Adds an item to the group and makes the group its group.
     */
    public void addItem(SelectorItem item) {
        item.setGroup(this);
        items.add(item);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * False when the group already was so.
     */
    public boolean setExpanded(boolean expanded) {
        if (this.expanded == expanded)
            return false;
        this.expanded = expanded;
        return true;
    }

    /** The group's items become these. */
    public void setItems(List items) {
        List copy = new ArrayList(items);
        getItems().clear();
        for (Object item : copy) {
            addItem((SelectorItem) item);
        }
    }
}
