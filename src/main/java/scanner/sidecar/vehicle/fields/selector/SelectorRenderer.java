package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;

/**
 * Supplies per-item extra child components, per-item tooltip text and the theme colors. The default
 * implementation produces no extras and no tooltips.
 */
public interface SelectorRenderer {
    SelectorRenderer DEFAULT = new DefaultSelectorRenderer();

    /**
     * Children are requested from index count - 1 down to 0. A count of zero or less means no
     * extras panel.
     */
    int getChildCount(SelectorItem item);

    Component getChildComponent(SelectorItem item, int index);

    String getTooltip(SelectorItem item);

    SelectorTheme getTheme();
}
