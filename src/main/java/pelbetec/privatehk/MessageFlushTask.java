/*
 * Flushes pending dispatcher messages; ThreadMessageTask runs it on the event dispatch thread and
 * waits until it finishes.
 */
package pelbetec.privatehk;

import feature.messages.dispatch.MessageDispatcher;

class MessageFlushTask implements Runnable {
    final ThreadMessageTask task;

    MessageFlushTask(ThreadMessageTask task) {
        this.task = task;
    }

    public void run() {
        // flush pending messages
        MessageDispatcher.flush();
    }
}
