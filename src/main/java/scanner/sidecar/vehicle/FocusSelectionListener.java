/*
 * Component handler for filter edit panels. Any accepted panel other than the target collapses the
 * target, and handling the target itself changes nothing.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;

class FocusSelectionListener implements ComponentHandler
{
    final FilterEditPanel target;

    FocusSelectionListener(FilterEditPanel target) {
        this.target = target;
    }

    @Override
    public void handle(Component component) {
        if (target == component) {
            return;
        }
        target.setExpanded(false);
    }

    @Override
    public boolean accepts(Component component) {
        return component instanceof FilterEditPanel;
    }
}
