/*
 * Prints a fresh model computation each time the option model reports a result. It uses the
 * calculation mode that ModelTester most recently appended to the list they share, and prints
 * nothing while that list is still empty.
 */
package pelbetec.privatehk;

import java.util.List;

import jccp.MarketDataType;

import optionmodel.ComputationResult;
import optionmodel.EquityOptionModel$CalculationMode;
import optionmodel.OptionModelListener;

class ComputationListener implements OptionModelListener {
    final List list;
    final ModelTester tester;

    ComputationListener(ModelTester tester, List list) {
        this.tester = tester;
        this.list = list;
    }

    public void onComputed(ComputationResult result) {
        if (list.isEmpty()) {
            return;
        }

        // The last element is the mode ModelTester added in its current iteration, which is the
        // mode this listener was registered with.
        tester.contract.handler.action.getTarget().append("From-Model Computation:"
                + tester.model.compute(MarketDataType.TOP, (EquityOptionModel$CalculationMode) list.get(list.size() - 1)));

    }

    public boolean accepts(MarketDataType field) {
        return field == MarketDataType.TOP;
    }
}
