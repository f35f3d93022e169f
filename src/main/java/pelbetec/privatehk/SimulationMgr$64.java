/*
 * Hotkey action that re-sends the deep market data request for the contract ContractSelector finds
 * in the focused component. When no contract is found, it logs a hint and returns.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

import rallero.TopQuote;

class SimulationMgr$64 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$64(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApplication, Component currComp) {
        ErrorCodes contract = ContractSelector.getSelectedContract(currComp);
        if (contract == null) {
            getTarget().log("select contract first");
            return;
        }
        // Only a contract whose deep data request is both requested and confirmed is sent again.
        // The request reuses its existing DEEP subscriptions with TopQuote.NONE and a false final
        // flag; any other status only logs a hint.
        if (contract.getDeepDataStatus().isRequested() && contract.getDeepDataStatus().isConfirmed()) {
            getTarget().log("deep data request is confirmed for " + contract.getDisplayName());
            contract.requestMarketData(contract.getSubscriptions().forType(MarketDataType.DEEP), MarketDataType.DEEP, TopQuote.NONE, false);
        } else {
            getTarget().log("select contract for which deep data is requested and request is rejected");
        }
    }
}
