package jcolumn.model;

import java.util.List;

import veldaren.FieldChoice;

/**
 * A size a size field offers in its popup: the position or the stored position.
 */
public class QuantityItem implements FieldChoice {
    private final String label;
    private final String quantity;

    public QuantityItem(String label, String quantity) {
        this.label = label;
        this.quantity = quantity;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return quantity;
    }

    public boolean isSelectable() {
        return true;
    }

    /** The entry marked in the popup: the first size offered. */
    public static Object selectionOf(List choices) {
        if (choices != null) {
            for (Object choice : choices) {
                if (choice instanceof QuantityItem) {
                    return choice;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return label + " " + quantity;
    }
}
