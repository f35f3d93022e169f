package jutils.thread;

import java.util.List;

/**
 * Hands published chunks to the task's process() on the event thread.
 */
class ProcessPublisher extends ChunkPublisher {
    final BackgroundTask task;

    ProcessPublisher(BackgroundTask task) {
        this.task = task;
    }

    protected void process(List chunks) {
        task.process(chunks);
    }
}
