package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jutils.Logger;

/**
 * Logs a message, flushes on the event dispatch thread and waits for the flush, then logs a second
 * message.
 */
class ThreadMessageTask implements Runnable {
    final SimulationMgr$72 action;

    ThreadMessageTask(SimulationMgr$72 action) {
        this.action = action;
    }

    /**
     * invokeAndWait throws if it is called on the event dispatch thread, so this task must run on
     * another thread.
     */
    public void run() {
        // use our logger on the message queue to print a message
        Logger.log(SimulationMgr$72.getApplication().getMessageQueue(), "#1 - Simulated message from Thread");

        // flush the messages on the event dispatch thread
        try {
            // wait until invoked
            SwingUtilities.invokeAndWait(new MessageFlushTask(this));
        } catch (Exception exc) {
            // handle exception
            exc.printStackTrace();
        }

        // use our logger on the message queue to print another message
        Logger.log(SimulationMgr$72.getCurrentApplication().getMessageQueue(), "#2 - Simulated message from Thread");
    }
}
