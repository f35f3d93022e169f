package scanner.sidecar.vehicle.fields.selector;

/**
 * The source of the rows' extra components, tooltips and theme for a filter selector.
 */
public interface ComponentSource extends SelectorRenderer {
}
