/*
 * Record listener that reports a contract's TorleRel value once it is valid. With guard 0, a
 * record event carrying a valid value is logged, and both this listener and the captured tick feed
 * listener are detached. Otherwise this listener detaches itself and starts a Swing timer whose
 * TimerStopListener logs the value 1500 ms later and then removes the tick feed listener.
 */
package pelbetec.privatehk;

import torlerel.TorleRel;

import javax.swing.Timer;

import jclient.ErrorCodes;
import jclient.TorleRelListener;
import jclient.RecordEvent;
import jclient.record.RecordSourceBase;

import jutils.Logger;

class TickDataListener extends RecordSourceBase {
    final SimulationMgr$142 this$0;
    final ErrorCodes val$contract;
    final TorleRelListener val$listener;

    TickDataListener(final SimulationMgr$142 this$0, final ErrorCodes val$contract, final TorleRelListener val$listener) {
        super();
        this.this$0 = this$0;
        this.val$contract = val$contract;
        this.val$listener = val$listener;
    }

    public void onRecordResult(final RecordEvent data) {


        double value = this.val$contract.getQuoteData().getTorleRelValue();

        if (PrivateHotkeyAction.guard == 0) {
            if (Logger.isValidValue(value)) {

                Logger.info("" + this.val$contract.getSymbol() + "(" + this.val$contract.getConid() + "): " + TorleRel.MONITORED.getName()
                        + " generic tick (id=" + TorleRel.MONITORED.getId() + ") = " + this.val$contract.getQuoteData().getTorleRelValue());

                this.val$contract.removeRecordListener(this);
                this.val$contract.getTickFeed().removeListener(this.val$listener);
                return;
            }

            // Removing itself here means that only the first record event without a valid value
            // starts a timer.
            this.val$contract.removeRecordListener(this);
        }

        // The action listener is added after construction because TimerStopListener needs this
        // timer to stop it.
        Timer timer = new Timer(1500, null);
        timer.addActionListener(new TimerStopListener(this, timer));
        timer.start();
    }
}
