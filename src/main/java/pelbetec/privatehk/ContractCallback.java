/*
 * Forwards a contract delivered through the handler interface to the static
 * SimulationMgr$37.handleContract, together with the application and key captured when the
 * callback was built.
 */
package pelbetec.privatehk;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import trader.common.data.ContractHandler;

class ContractCallback implements ContractHandler {
    final ClientApplication app;
    final String key;
    final SimulationMgr$37 action;

    ContractCallback(SimulationMgr$37 action, ClientApplication app, String key) {
        this.action = action;
        this.app = app;
        this.key = key;
    }

    public void onContract(ErrorCodes e) {
        SimulationMgr$37.handleContract(action, app, e, key);
    }
}
