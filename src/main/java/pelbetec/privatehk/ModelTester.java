package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.List;

import jutils.Logger;

import optionmodel.EquityOptionModel$CalculationMode;
import optionmodel.OptionModel;

/**
 * Runs 10 iterations. Each one attaches the listeners for a random delay below maxDelay, then
 * detaches them.
 */
class ModelTester implements Runnable {
    final OptionModel model;
    final ModelResolvedListener contract;

    ModelTester(ModelResolvedListener contract, OptionModel model) {
        this.contract = contract;
        this.model = model;
    }

    public void run() {
        // Each iteration appends its mode here. The listeners read the last entry as the current
        // mode.
        List versions = new ArrayList();

        // listener that prints the model computation for the last mode in the list
        ComputationListener means = new ComputationListener(this, versions);

        // also create tick listener
        RecordComputationListener tickListener = new RecordComputationListener(this, versions);

        // do N mock runs
        int n = 10;
        // A maxDelay of 0 gives no delay, since Math.random() times 0 is 0.
        for (int i = 0; i < n; i++) {
            // get time to sleep
            int millisToSleep = (int) (Math.random() * contract.handler.maxDelay);
            // print out iteration and time to sleep
            contract.handler.action.getTarget().append("Iteration:" + i
                    + " delay:" + millisToSleep);

            // choose paced or direct computation
            EquityOptionModel$CalculationMode mode = Math.random() > 0.3 ? EquityOptionModel$CalculationMode.PACED
                    : EquityOptionModel$CalculationMode.DIRECT;
            // add mode to the list
            versions.add(mode);

            // add listener
            this.model.addListener(means, mode);

            // add tick listener
            contract.contract.getMarketData().addListener(tickListener, 6);

            // sleep
            Logger.sleep((long) millisToSleep);

            // remove tick listener
            contract.contract.getMarketData().removeListener(tickListener);

            // remove listener again
            this.model.removeListener(means);

            // sleep a little
            Logger.sleep((long) (int) (Math.random() * 100.0));
        } // for

        // unsubscribe
        contract.contract.unsubscribe(ResolveHandler.getListener(contract.handler));
        // print finished
        contract.handler.action.getTarget().append("Simulation completed");
    }
}
