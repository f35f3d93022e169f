/*
 * Timer callback for TickDataListener that logs the contract's TorleRel value as it stands when
 * the timer fires, whether valid or not. It then removes the tick feed listener and stops the
 * timer.
 */
package pelbetec.privatehk;

import torlerel.TorleRel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import jutils.Logger;

class TimerStopListener implements ActionListener {
    final TickDataListener this$1;
    final Timer val$timer;

    TimerStopListener(final TickDataListener this$1, final Timer val$timer) {
        super();
        this.this$1 = this$1;
        this.val$timer = val$timer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        String message = "" + this.this$1.val$contract.getSymbol() + "(" + this.this$1.val$contract.getConid() + "): " + TorleRel.MONITORED.getName() + " generic tick (id=" + TorleRel.MONITORED.getId() + ") = "
                + this.this$1.val$contract.getQuoteData().getTorleRelValue();
        Logger.info(message);
        this.this$1.val$contract.getTickFeed().removeListener(this.this$1.val$listener);
        // Swing timers repeat by default; stopping the timer here makes it fire only once.
        this.val$timer.stop();
    }
}
