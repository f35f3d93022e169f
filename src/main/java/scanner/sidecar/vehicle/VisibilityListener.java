package scanner.sidecar.vehicle;

import java.awt.Component;

class VisibilityListener implements ComponentHandler
{
    final FilterPopup target;

    VisibilityListener(FilterPopup target) {
        this.target = target;
    }

    @Override
    public void handle(Component component) {
        target.setActive(FilterPopup.getEditor(target) == component);
    }

    @Override
    public boolean accepts(Component component) {
        return component instanceof FilterEditor;
    }

}
