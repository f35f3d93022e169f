package jcolumn.model;

import veldaren.FieldChoice;

/**
 * A note in a field's popup, such as the hidden order note; it sets no value.
 */
public class HintItem implements FieldChoice {
    private final String value;
    private final String label;
    private final boolean selectable;

    public HintItem(String value, String label, boolean selectable) {
        this.value = value;
        this.label = label;
        this.selectable = selectable;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public String toString() {
        return label;
    }
}
