/*
 * Runnable that, when run, hands captured location codes to the owner's panel, which updates the
 * location switch and the template together.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;

class SelectionUpdateTask implements Runnable
{
    final ArString values;
    final ValueSelectionListener owner;

    SelectionUpdateTask(ValueSelectionListener owner, ArString values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public void run() {
        owner.panel.updateSelection(values);
    }

}
