package feature.selector;

import java.util.EnumSet;
import java.util.Set;

/**
 * Which selector features and settings are switched on.
 */
public class SelectorModel {

    private final Set<SelectorConstants> enabled = EnumSet.noneOf(SelectorConstants.class);
    private final ColumnFilter columnFilter = new ColumnFilter();

    /** Which columns the column selectors leave out. */
    public ColumnFilter getColumnFilter() {
        return columnFilter;
    }

    public synchronized boolean isSet(SelectorConstants key) {
        return key == SelectorConstants.DEFAULT || enabled.contains(key);
    }

    public synchronized void set(SelectorConstants key, boolean on) {
        if (on) {
            enabled.add(key);
        } else {
            enabled.remove(key);
        }
    }
}
