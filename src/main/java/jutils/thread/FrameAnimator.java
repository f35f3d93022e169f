package jutils.thread;

import java.awt.Window;

import javax.swing.Timer;

/**
 * Runs an animation of a window on the event thread: a number of frames a delay apart, each told
 * its progress from 0 to 1, between onStart and onEnd. A deactivated or disposed animator does not
 * start again.
 */
public abstract class FrameAnimator {
    private final Window window;
    private final int frameCount;
    private final int delay;
    private Timer timer;
    private int frame;
    private boolean active = true;
    private boolean disposed;

    protected FrameAnimator(Window window, int frameCount, int delay) {
        this.window = window;
        this.frameCount = Math.max(1, frameCount);
        this.delay = delay;
    }

    public Window getWindow() {
        return window;
    }

    public void start() {
        if (!canRun())
            return;
        stop();
        frame = 0;
        onStart();
        timer = new Timer(delay, e -> step());
        timer.start();
    }

    private void step() {
        frame++;
        onFrame(Math.min(1.0, frame / (double) frameCount));
        if (frame >= frameCount) {
            stop();
            onEnd();
        }
    }

    /**
     * Stops the animation and sets it back to its first frame.
     */
    public void reset() {
        stop();
        frame = 0;
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    public boolean isRunning() {
        return timer != null;
    }

    public boolean canRun() {
        return active && !disposed;
    }

    /**
     * Runs the animation once more to its end (onEnd), after which it does not start again.
     */
    public void deactivate() {
        if (!canRun())
            return;
        start();
        active = false;
    }

    public void dispose() {
        disposed = true;
        stop();
    }

    protected abstract void onFrame(double progress);

    protected void onStart() {
    }

    protected void onEnd() {
    }
}
