package jutils.thread;

import java.util.List;

/**
 * Runs published runnables on the event thread, in order.
 */
class EdtRunnablePublisher extends ChunkPublisher {
    final Object owner;

    EdtRunnablePublisher(Object owner) {
        this.owner = owner;
    }

    protected void process(List chunks) {
        for (int i = 0; i < chunks.size(); i++) {
            ((Runnable) chunks.get(i)).run();
        }
    }
}
