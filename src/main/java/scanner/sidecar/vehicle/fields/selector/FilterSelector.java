package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * A selector view over the model of its filter source, drawn by its component source. It is told
 * when it is shown or hidden, and what Escape in an empty filter does.
 */
public abstract class FilterSelector extends SelectorView {

    public FilterSelector(ComponentSource componentSource, FilterSource filterSource) {
        super(filterSource.getSelectorModel(), componentSource);
        addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0)
                    onVisibilityChanged(false);
            }
        });
    }

    /**
     * The view was shown or hidden; force asks for the size to be taken again in any case.
     */
    public abstract void onVisibilityChanged(boolean force);

    @Override
    public abstract void onEmptyFilterEscape();
}
