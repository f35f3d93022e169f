/*
 * Runnable that, when run, sets a captured list of values as the selection of the owning
 * listener's switch model.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;

class ArrayUpdateTask implements Runnable
{
    final ArString values;
    final ColumnSelectionListener owner;

    ArrayUpdateTask(ColumnSelectionListener owner, ArString values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public void run() {
        owner.switchModel.setSelection(values);
    }

}
