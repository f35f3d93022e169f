/*
 * Runnable that clears the top market data of the contract given at construction, through
 * SimulationController.clearTopData.
 */
package pelbetec.privatehk;

import jclient.ErrorCodes;

class ResetTask implements Runnable {
    final ErrorCodes contract;
    final SimulationMgr$100 action;

    ResetTask(SimulationMgr$100 action, ErrorCodes contract) {
        this.action = action;
        this.contract = contract;
    }

    public void run() {
        SimulationController.clearTopData(contract);
    }
}
