/*
 * Once a contract's option model resolves, reports this and starts a worker thread named
 * "OptionModel-Tester" that runs ModelTester against that model and contract.
 */
package pelbetec.privatehk;

import jclient.ErrorCodes;
import jclient.ModelListener;

import jutils.WorkerThread;

import optionmodel.OptionModel;

class ModelResolvedListener implements ModelListener {
    final ErrorCodes contract;
    final ResolveHandler handler;

    ModelResolvedListener(ResolveHandler handler, ErrorCodes contract) {
        this.handler = handler;
        this.contract = contract;
    }

    public void onModelResolved(OptionModel model) {
        handler.action.getTarget().append("Model resolved");

        // open a new thread for simulating ticks and requesting the model
        WorkerThread t = new WorkerThread(
                new ModelTester(this, model),
                "OptionModel-Tester");
        // ModelTester sleeps between its iterations, so it runs on its own thread rather than on
        // the thread delivering this callback.
        t.start();
    }
}
