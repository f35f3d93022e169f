/*
 * Flips the halted flag on a contract's market snapshot, reports the new value with the contract
 * id, and then publishes the snapshot.
 */
package pelbetec.privatehk;

import jclient.ErrorCodes;
import jclient.MarketSnapshot;

class HaltToggle implements Runnable {
    final ErrorCodes contract;
    final SimulationMgr$105 action;

    HaltToggle(SimulationMgr$105 action, ErrorCodes contract) {
        this.action = action;
        this.contract = contract;
    }

    public void run() {
        // get snapshot
        MarketSnapshot snapShot = contract.getMarketData();
        // switch halt
        boolean newValue = !snapShot.isHalted();
        // set new value
        snapShot.setHalted(newValue ? 1 : 0);

        // msg
        action.getTarget().append("HALTED conid=" + contract.getConid() + " new value=" + snapShot.isHalted());

        // Publishing comes last, so the snapshot goes out with the flipped value already set;
        // setHalted takes 1 for halted and 0 otherwise.
        snapShot.publish();
    }
}
