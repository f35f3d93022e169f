/*
 * Echoes each underlying price change it receives to the output target of the SimulationMgr$39
 * action that created it, one line per change.
 */
package pelbetec.privatehk;

import optionmodel.UnderlyingPrice;
import optionmodel.UnderlyingPriceListener;

class FrozenPriceListener implements UnderlyingPriceListener {
    final SimulationMgr$39 action;

    FrozenPriceListener(SimulationMgr$39 action) {
        this.action = action;
    }

    public void onPriceChange(UnderlyingPrice price) {
        action.getTarget().append("Underlynig frozen price:" + price.getPrice());

    }
}
