/*
 * Refreshes the owning column menu's label when a "COLUMN_MODE" property change arrives; changes
 * to any other property are ignored.
 */
package feature.tape.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ColumnModeChangeListener implements PropertyChangeListener {
    final TapeColumnMenu owner;

    ColumnModeChangeListener(TapeColumnMenu owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("COLUMN_MODE".equals(evt.getPropertyName())) {
            TapeColumnMenu.refreshLabel(owner);
        }
    }

}
