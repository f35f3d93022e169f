/*
 * Prints the short name of a delivered contract, then its current tick and the tick record itself,
 * to the output of the SimulationMgr$42 action.
 */
package pelbetec.privatehk;

import jclient.ErrorCodes;
import jclient.record.TickRecord;

import trader.common.data.ContractHandler;

class TickLogger implements ContractHandler {
    final SimulationMgr$42 action;

    TickLogger(SimulationMgr$42 action) {
        this.action = action;
    }

    public void onContract(ErrorCodes e) {
        // print out contract
        action.getTarget().append("EC:" + e.getShortName());
        TickRecord tick = e.getMarketData().getTickRecord();
        action.getTarget().append("Tick:" + tick.getTick() + " using: " + tick);
    }
}
