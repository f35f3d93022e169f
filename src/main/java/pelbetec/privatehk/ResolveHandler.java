/*
 * Starts the model test chain. It resolves the first security definition of a result into a
 * contract, subscribes its listener, and requests the option model, whose resolution leads to
 * ModelResolvedListener and then ModelTester. maxDelay caps ModelTester's random sleep:
 * (int)(random * maxDelay) with maxDelay 500 gives 0 to 499 ms.
 */
package pelbetec.privatehk;

import jclient.ClientApplication;
import jclient.ContractListener;
import jclient.ErrorCodes;
import jclient.ResolveCallback;
import jclient.ResolveOptions;

import jsecdef.SecDefResult;
import jsecdef.SecurityDefinition;

class ResolveHandler implements ResolveCallback {
    private final ContractListener listener;
    final int maxDelay;
    final SimulationMgr$10 action;

    ResolveHandler(SimulationMgr$10 action, int maxDelay) {
        this.action = action;
        this.maxDelay = maxDelay;
        // The listener is created once here because ModelTester later unsubscribes this same
        // instance through getListener.
        listener = new RefHolder(this);
    }

    public void process(SecDefResult list, ClientApplication app, ResolveOptions options) {
        // resolve the first definition into a contract
        ErrorCodes contract = SimulationMgr$10.getApplication().getContractRegistry()
                .resolve((SecurityDefinition) list.getDefinitions().get(0));

        contract.subscribe(listener);
        action.getTarget().append("EC resolved");
        // wait for model
        contract.requestModel(new ModelResolvedListener(this, contract));
    }

    static ContractListener getListener(ResolveHandler handler) {
        return handler.listener;
    }

}
