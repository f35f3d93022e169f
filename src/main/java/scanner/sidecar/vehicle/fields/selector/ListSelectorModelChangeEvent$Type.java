package scanner.sidecar.vehicle.fields.selector;

/**
 * What changed in a selector model: a group opened or closed, an item removed, the filter text.
 */
public enum ListSelectorModelChangeEvent$Type {
    GROUP_EXPAND, GROUP_COLLAPSE, ITEM_REMOVE, FILTER
}
