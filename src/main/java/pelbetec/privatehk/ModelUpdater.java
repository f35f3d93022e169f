/*
 * On receiving a contract, asks the server's model service to update that contract's option model,
 * passing the flag fixed when the updater was built.
 */
package pelbetec.privatehk;

import jclient.ErrorCodes;

import trader.common.data.ContractHandler;

class ModelUpdater implements ContractHandler {
    final boolean flag;
    final SimulationMgr$56 action;

    ModelUpdater(SimulationMgr$56 action, boolean flag) {
        this.action = action;
        this.flag = flag;
    }

    public void onContract(ErrorCodes contractCode) {
        // update option model
        SimulationMgr$56.getApplication().getServer().getModelService()
                .update(contractCode, flag);
    }
}
