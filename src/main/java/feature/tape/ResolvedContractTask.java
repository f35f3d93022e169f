/*
 * Carries a resolved contract with its callback and, when run, posts an ApplyResolvedContractTask
 * through CommonUtils.runOnEdt; that task does the descriptor check and the update.
 */
package feature.tape;

import jclient.Contract;

/**
 * Applies a resolved indicative contract on the event thread
 */
class ResolvedContractTask implements Runnable {

    final IndicativeContractCallback listener;
    final Contract contract;

    ResolvedContractTask(IndicativeContractCallback controller, Contract resolved) {
        listener = controller;
        contract = resolved;
    }

    public void run() {

        jutils.CommonUtils.runOnEdt(new ApplyResolvedContractTask(this));

    }

}
