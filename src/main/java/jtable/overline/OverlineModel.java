package jtable.overline;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The rows of a table that show the line over them for one kind of data.
 */
public class OverlineModel {

    private final OverlineDataType type;
    private final Set<Object> rows = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public OverlineModel(OverlineDataType type) {
        this.type = type;
    }

    public OverlineDataType getType() {
        return type;
    }

    public synchronized boolean isEnabled(Object row) {
        return rows.contains(row);
    }

    public synchronized void setEnabled(Object row, boolean enabled) {
        if (enabled) {
            rows.add(row);
        } else {
            rows.remove(row);
        }
    }
}
