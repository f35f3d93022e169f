package jutils.thread;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Animates a component in timed steps: each step applies the progress (0 to 1 forward, 1 to 0 in
 * reverse); the last step completes the run, a stop before it ends it early.
 */
public abstract class Animator implements ActionListener {
    private static final int STEPS = 10;
    private static final int STEP_MILLIS = 25;

    private final Component target;
    private final Timer timer = new Timer(STEP_MILLIS, this);
    private boolean forward = true;
    private int step;

    protected Animator(Component target) {
        this.target = target;
    }

    public Component getTarget() {
        return target;
    }

    public boolean isForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public boolean isRunning() {
        return timer.isRunning();
    }

    public void start() {
        step = 0;
        timer.start();
    }

    /** Ends a run before its last step. */
    public void stop() {
        if (timer.isRunning()) {
            timer.stop();
            onStop();
        }
    }

    /** Makes sure no further step comes. */
    protected void waitForEnd() {
        timer.stop();
    }

    public void actionPerformed(ActionEvent e) {
        step++;
        double progress = (double) step / STEPS;
        applyProgress(forward ? progress : 1 - progress);
        if (step >= STEPS) {
            timer.stop();
            onComplete();
        }
    }

    protected abstract void applyProgress(double percentage);

    protected void onComplete() {
    }

    protected void onStop() {
    }
}
