/*
 * Listens to an index capability service until a notice arrives for its contract's id, then
 * unregisters itself and runs the callback. Notices for other ids are ignored.
 */
package feature.tape;

import torlerel.IndexCapability;
import torlerel.IndexCapabilityListener;
import torlerel.IndexCapabilityService;

import jclient.Contract;

/**
 * Runs the callback once the index capability of the contract arrives
 */
class IndexCapabilityWaiter implements IndexCapabilityListener {

    final TapeController listener;
    final Contract contract;
    final IndexCapabilityService controller;
    final Runnable callback;

    IndexCapabilityWaiter(TapeController controller, Contract contract, IndexCapabilityService recordController, Runnable target) {
        listener = controller;
        this.contract = contract;
        this.controller = recordController;
        this.callback = target;
    }

    public void onIndexCapability(int id, final IndexCapability type) {

        if(id != contract.getId()) return;
        // Unregistering comes first, so the callback runs with this waiter already off the
        // service.
        controller.removeListener(this);
        callback.run();

    }

}
