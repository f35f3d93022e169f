package feature.tape;

import jclient.Contract2;

import torlerel.IndexCapability;
import torlerel.IndexCapabilityListener;
import torlerel.UpdateColumnsTask;

/**
 * Runs the task once the index capability of the contract arrives, if the controller still shows
 * that contract.
 */
class IndexReadyListener implements IndexCapabilityListener {
    final TimeSalesController controller;
    final Contract2 contract;
    final UpdateColumnsTask task;
    final Runnable run;

    IndexReadyListener(TimeSalesController controller, Contract2 contract, UpdateColumnsTask task, Runnable run) {
        this.controller = controller;
        this.contract = contract;
        this.task = task;
        this.run = run;
    }

    public void onIndexCapability(int id, IndexCapability type) {
        // Other contracts' capabilities are ignored; the listener goes before the task runs, so
        // it runs at most once.
        if (id != contract.getConid())
            return;
        task.removeListener(this);
        if (controller.isCurrentContract(contract) || contract == controller.getActiveContract())
            run.run();
    }
}
