/*
 * Callback that SelectorModel invokes for each change, in the order the listeners were registered.
 */
package scanner.sidecar.vehicle.fields.selector;

public interface SelectorModelListener {
    void onModelChanged(ModelChangeEvent event);
}
