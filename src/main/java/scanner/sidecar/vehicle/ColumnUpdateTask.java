/*
 * Runnable that, when run, sets a captured list of values as the selection of the owning value
 * listener's selection model.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;

class ColumnUpdateTask implements Runnable
{
    final ArString values;
    final ValueSelectionListener owner;

    ColumnUpdateTask(ValueSelectionListener owner, ArString values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public void run() {
        owner.selection.setSelection(values);
    }

}
