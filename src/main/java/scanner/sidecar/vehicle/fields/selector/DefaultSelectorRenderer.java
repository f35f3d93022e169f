/*
 * Fallback renderer that gives no extra child components, no tooltip and the default theme, so
 * ItemRowPanel builds only a label for each item.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;

class DefaultSelectorRenderer implements SelectorRenderer {
    public int getChildCount(SelectorItem item) {
        return 0;
    }

    public Component getChildComponent(SelectorItem item, int index) {
        return null;
    }

    public String getTooltip(SelectorItem item) {
        return null;
    }

    public SelectorTheme getTheme() {
        return SelectorTheme.DEFAULT;
    }
}
