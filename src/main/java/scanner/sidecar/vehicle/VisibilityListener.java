/*
 * Component handler for filter editors. It expands the target panel when the handled editor is the
 * target's own and collapses it for any other editor.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;

class VisibilityListener implements ComponentHandler
{
    final FilterEditPanel target;

    VisibilityListener(FilterEditPanel target) {
        this.target = target;
    }

    @Override
    public void handle(Component component) {
        target.setExpanded(FilterEditPanel.getEditor(target) == component);
    }

    @Override
    public boolean accepts(Component component) {
        return component instanceof FilterEditor;
    }

}
