/*
 * Runnable that clears the owner's selection to an empty list, then relays out the parent of the
 * owner's panel so the cleared state is redrawn.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;

import trader.common.Colors;

class ClearAndRefreshTask implements Runnable
{
    final ValueSelectionListener owner;

    ClearAndRefreshTask(ValueSelectionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.selection.setSelection(new ArString());
        Colors.relayout(owner.panel.getParent());
    }

}
