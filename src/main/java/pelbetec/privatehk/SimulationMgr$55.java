/*
 * Sets the quote on the order picked from the target component to the parameter text, or prints
 * usage hints when the parameter is empty. Without a selected order it only asks the user to
 * select one.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.Order;

import pelbetec.selection.ContractSelector;

import jutils.Logger;

class SimulationMgr$55 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$55(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        Order o = ContractSelector.getOrder(target);
        if (o != null) {
            if (guard == 0) {
                if (Logger.isNotEmpty(getLabel())) {
                    // The parameter is passed as-is to the quote setter; the hints below show the
                    // expected formats.
                    o.getQuote().set(getLabel());
                    return;
                }
                getTarget().append("Enter quote from tag 198 in params, examples:");
                getTarget().append("To add quote 'NYSE:0005326c.00017ff9.58dfeac4[1]=1@26.18(0)'");
            }
            // With guard at zero, this line is reached only when the parameter is empty, after the
            // two example lines.
            getTarget().append("To clear quote 'NONE'");
            if (guard == 0) {
                return;
            }
        }
        getTarget().append("select order first");
    }
}
