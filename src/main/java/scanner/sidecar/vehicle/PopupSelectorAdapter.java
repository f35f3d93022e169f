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
        // resize to the preferred size unless already done, or when forced
        if (!ColumnSelectorDialog.isRightToLeft(popup)
                ||
                directionListener)
        {

            popup.setSize(popup.getPreferredSize());
            popup.validate();
        }
        popup.reposition();
    }

    @Override
    public void onEmptyFilterEscape() {
        // Escape in an empty filter closes the whole popup.
        popup.dispose();
    }

}
