package scanner.sidecar.vehicle;

import veldaren.switchcomponent.SwitchItemList;
import veldaren.switchcomponent.SwitchListenerAdapter;

import jutils.ArString;
import jutils.Logger;

import scanner.LocationList;

/**
 * Listens on switch selection changes and refreshes the model accordingly.
 * <p/>
 * The "ALL" entry may appear at any position in the old and new selections,
 * so both selections are compared.
 */
class ValueSelectionListener extends SwitchListenerAdapter {

    final LocationList filterSet;
    final SwitchItemList selection;
    final ArString values;

    ValueSelectionListener(
            InstrumentSelectorPanel panel,
            LocationList filterSet,
            SwitchItemList choices,
            ArString values
    ) {
        this.panel = panel;
        this.filterSet = filterSet;
        this.selection = choices;
        this.values = values;
    }

    /**
     * @param oldLog   the old selection.
     * @param arstring the new selection.
     */
    @Override
    public void selectionChanged(ArString oldLog, ArString arstring) {
        // What was selected?
        final ArString newlyAdded = arstring.minus(oldLog);

        // Branches are tested in order and at most one schedules work through Logger.runLater;
        // newly added values needing loading win over every "ALL" case.
        if (!newlyAdded.isEmpty() && this.filterSet.needsLoading(newlyAdded)) {
            oldLog.copy().remove("ALL");
            Logger.runLater(new ColumnUpdateTask(this, arstring));
        } else if (!arstring.contains("ALL") && oldLog.contains("ALL")) {
            // "ALL" has been deselected
            Logger.runLater(new ClearAndRefreshTask(this));
        } else if (oldLog.contains("ALL") && arstring.size() != values.size()) {
            // "ALL" stays selected but not every value is: drop "ALL"
            final ArString sstring = arstring.copy();
            // Removed on a copy, so the new selection passed to the template below keeps "ALL".
            sstring.remove("ALL");
            Logger.runLater(new SelectionUpdateTask(this, sstring));
        } else if ((arstring.size() == (values.size() - 1)) &&
                !arstring.contains("ALL")) {
            // every value except "ALL" is selected
            Logger.runLater(new ReloadTask(this));
        } else if (arstring.contains("ALL") && !oldLog.contains("ALL")) {
            // "ALL" has been selected
            Logger.runLater(new ComponentRefreshTask(this));
        }
        // Always runs, whichever branch ran, and before any scheduled task.
        panel.getTemplateProxy().
                updateExchanges(arstring);
    }

    final InstrumentSelectorPanel panel;
}
