/*
 * Receives the outcome of resolving an indicative contract and queues it through
 * TapeController.runWhenReady. A resolved contract becomes a ResolvedContractTask; a result of no
 * resolution needed, or a failure, becomes a NotRequiredTask.
 */
package feature.tape;

import jclient.Contract;

/**
 * Receives the result of the indicative contract resolution
 */
class IndicativeContractCallback extends feature.tape.IndicativeContractListener
{

    final TapeController controller;
    final Contract contract;

    IndicativeContractCallback(TapeController controller, Contract contract) {
        this.controller = controller;
        this.contract = contract;
    }

    @Override
    public void onContractResolved(Contract newContract) {
        TapeController.runWhenReady(controller, newContract, new ResolvedContractTask(this, newContract));
    }

    @Override
    public void onIndicativeContractNotRequired() {
        TapeController.runWhenReady(controller, contract, new NotRequiredTask(this));
    }

    @Override
    public void onResolveFailed(String reason) {
        jutils.CommonUtils.warning("Cannot resolve indicative contract for " + TapeController.getDescriptor(controller) + ", reason:" + reason);
        // A failure is logged and then handled like no resolution needed, so the tape can still
        // fire RENDERED_CONTRACT for the original contract.
        onIndicativeContractNotRequired();
    }
}
