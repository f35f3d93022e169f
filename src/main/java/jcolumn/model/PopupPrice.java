package jcolumn.model;

import java.util.List;

import veldaren.FieldChoice;

/**
 * A market price a price field offers in its popup (BID, ASK, LAST).
 */
public class PopupPrice implements FieldChoice {
    private final String label;
    private final String price;

    public PopupPrice(String label, String price) {
        this.label = label;
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return price;
    }

    public boolean isSelectable() {
        return true;
    }

    /** The entry marked in the popup: the last price when offered, else the first entry. */
    public static Object findDefault(List items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (Object item : items) {
            if (item instanceof PopupPrice && "LAST".equals(((PopupPrice) item).label)) {
                return item;
            }
        }
        return items.get(0);
    }

    @Override
    public String toString() {
        return label + " " + price;
    }
}
