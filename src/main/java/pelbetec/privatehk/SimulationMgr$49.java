/*
 * Deactivates every working order from the order store in one batch call, then logs how many
 * milliseconds the call took and how many orders it covered.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.Order;

import jutils.Logger;
import jutils.Stopwatch;

import trader.order.BatchMode;

class SimulationMgr$49 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$49(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        Order[] allWorkingOrders = getApplication().getOrderStore().getWorkingOrders();
        Stopwatch sw = Stopwatch.start("deactivate");
        // The stopwatch is started just before this call, so the logged time covers only the batch
        // deactivate.
        getApplication().getOrderManager().deactivate(allWorkingOrders, new OrderHandler(this), BatchMode.DEFAULT);
        Logger.info("Batch deactivate:" + sw.elapsed() + " ms for " + allWorkingOrders.length + " orders");
    }
}
