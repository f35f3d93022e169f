package jutils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Tells a waiting thread that a piece of work is done.
 */
public class CompletionSignal {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void done() {
        latch.countDown();
    }

    public boolean isDone() {
        return latch.getCount() == 0;
    }

    public boolean await(long millis) throws InterruptedException {
        return latch.await(millis, TimeUnit.MILLISECONDS);
    }
}
