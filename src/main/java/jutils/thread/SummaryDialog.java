package jutils.thread;

import java.awt.EventQueue;
import java.util.TimerTask;

/**
 * Timer task of a SnoozeTimerTask: while the task is active and not suspended, runs it on the
 * event thread; a task without a period runs once.
 */
class SummaryDialog extends TimerTask {
    final SnoozeTimerTask owner;

    SummaryDialog(SnoozeTimerTask owner) {
        this.owner = owner;
    }

    public void run() {
        if (SnoozeTimerTask.isSuspended(owner)) {
            return;
        }
        EventQueue.invokeLater(owner::runTask);
        if (!SnoozeTimerTask.isActive(owner)) {
            cancel();
        }
    }
}
