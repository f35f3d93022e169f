/*
 * Runnable that writes one line to the SimulationMgr$39 action's output, naming the order row
 * contract's short name and the frozen underlying price.
 */
package pelbetec.privatehk;

import jclient.OrderRow;

class UnsubscribeTask implements Runnable {
    final OrderRow row;
    final SimulationMgr$39 action;

    UnsubscribeTask(SimulationMgr$39 action, OrderRow row) {
        this.action = action;
        this.row = row;
    }

    public void run() {
        // print out contract
        action.getTarget().append("Un-subscribing  " + row.getContract().getShortName() + " from underlying frozen price");
    }
}
