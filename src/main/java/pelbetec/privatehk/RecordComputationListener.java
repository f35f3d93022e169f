/*
 * Record listener that, on each record result, runs the ModelTester's model for TOP market data
 * using the last calculation mode in the captured options list. It logs the outcome to the log
 * target reached through the tester's contract handler action.
 */
package pelbetec.privatehk;

import java.util.List;

import jccp.MarketDataType;

import jclient.RecordEvent;
import jclient.record.RecordSourceBase;

import optionmodel.EquityOptionModel$CalculationMode;

import obtator.jutils.MessageLog;

class RecordComputationListener extends RecordSourceBase {
    final ModelTester this$0;
    final List val$options;

    RecordComputationListener(final ModelTester this$0, final List val$options) {
        super();
        this.this$0 = this$0;
        this.val$options = val$options;
    }

    public void onRecordResult(final RecordEvent result) {
        if (PrivateHotkeyAction.guard == 0) {
            // Returning on an empty list keeps get(size() - 1) from being called with index -1.
            if (this.val$options.isEmpty()) return;
        }

        MessageLog l = this.this$0.contract.handler.action.getTarget();

        l.log("From-Record Computation:"
                + this.this$0.model.compute(MarketDataType.TOP,
                (EquityOptionModel$CalculationMode) val$options.get(val$options.size() - 1)));
    }
}
