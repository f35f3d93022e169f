package jutils.thread;

import java.util.List;

/**
 * Fires one "progress" change for a batch of progress values: from the first old value to the
 * last new one.
 */
class ProgressPublisher extends ChunkPublisher {
    final BackgroundTask task;

    ProgressPublisher(BackgroundTask task) {
        this.task = task;
    }

    protected void process(List chunks) {
        task.firePropertyChange2("progress", chunks.get(0), chunks.get(chunks.size() - 1));
    }
}
