package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.ComponentSource;
import scanner.sidecar.vehicle.fields.selector.FilterSelector;
import scanner.sidecar.vehicle.fields.selector.FilterSource;

/**
 * Links the filter selector to the column popup: it resizes and repositions on visibility changes
 * and closes on escape.
 */
class PopupSelectorAdapter extends FilterSelector
{
    final ColumnSelectorDialog popup;

    PopupSelectorAdapter(ColumnSelectorDialog popup, ComponentSource componentSource
            , FilterSource filterSource)
    {
        super(componentSource, filterSource);
        this.popup = popup;
    }

    @Override
    public void onVisibilityChanged(boolean directionListener) {
        // nothing to do while the popup is hidden
        if (!popup.isVisible()) {
            return;
        }
        // resize to the preferred size unless the translucent popup already follows it, or when forced
        if (!ColumnSelectorDialog.isTranslucent(popup)
                ||
                directionListener)
        {

            popup.setSize(popup.getPreferredSize());
            popup.validate();
        }
        popup.updateLocation();
    }

    @Override
    public void onEmptyFilterEscape() {
        // Escape in an empty filter closes the whole popup.
        popup.dispose();
    }

}
