package veldaren;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JSplitPane;

/**
 * A split pane whose divider place is kept for its window (by the window's name) while the
 * program runs.
 */
public class SettingsSplitPane extends JSplitPane {
    private static final Map<String, Integer> saved = new HashMap<String, Integer>();

    private final String key;
    private final int defaultLocation;

    /** Orientation 0 puts the components one over the other, 1 side by side. */
    public SettingsSplitPane(Window owner, int orientation, Component first, Component second, int defaultLocation) {
        super(orientation == 0 ? VERTICAL_SPLIT : HORIZONTAL_SPLIT, first, second);
        this.key = owner == null ? "" : String.valueOf(owner.getName());
        this.defaultLocation = defaultLocation;
        setBorder(null);
        setDividerLocation(defaultLocation);
    }

    /** Puts the divider where it was kept, else at the default place. */
    public void applySettings() {
        Integer location;
        synchronized (saved) {
            location = saved.get(key);
        }
        setDividerLocation(location != null ? location.intValue() : defaultLocation);
    }

    /** Keeps the divider's place. */
    public void scrapeSettings() {
        synchronized (saved) {
            saved.put(key, Integer.valueOf(getDividerLocation()));
        }
    }
}
