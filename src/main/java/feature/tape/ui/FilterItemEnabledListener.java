package feature.tape.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps the filter menu's enabled state and title icon in step with its filter actions.
 */
class FilterItemEnabledListener implements PropertyChangeListener {
    final FilterMenu menu;

    FilterItemEnabledListener(FilterMenu menu) {
        this.menu = menu;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if ("enabled".equals(evt.getPropertyName())) {
            FilterMenu.updateEnabledStateOf(menu);
        } else if (TapeActions.FILTER_ACTIVE_KEY.equals(evt.getPropertyName())) {
            FilterMenu.updateFilterIconOf(menu);
        }
    }
}
