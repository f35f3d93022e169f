/*
 * Holds one entry's label, tooltip text and owning group, all of which can be changed after
 * construction. Filtering, sorting and item rows all use the tooltip text.
 */
package scanner.sidecar.vehicle.fields.selector;

/**
 * Represents one list item.
 * Can be removed.
 */
public class SelectorItem {
    private String label;
    private String tooltip;
    private SelectorGroup group;
    /**
     * Shared static counter read across this package. The shown code takes its normal branch only
     * while the counter is zero, and ToggleItemPanel raises it when DebugFlags.enabled is set.
     */
    public static int depth;

    public String getLabel() {
        return this.label;
    }

    public String getTooltip() {
        return this.tooltip;
    }

    public SelectorGroup getGroup() {
        return this.group;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setGroup(SelectorGroup group) {
        this.group = group;
    }

    public SelectorItem(SelectorGroup group, String label, String tooltip) {
        this.label = label;
        this.tooltip = tooltip;
        this.group = group;
    }
}
