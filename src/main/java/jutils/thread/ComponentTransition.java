package jutils.thread;

import java.awt.Component;

import javax.swing.Timer;

/**
 * Animates a component on the event thread: onStart, then onStep with the fraction on each
 * timer tick, then onFinish. animateOn runs the fraction from 0 to 1, animateOff from 1 to 0.
 */
public abstract class ComponentTransition {

    private final Component component;
    private final int steps;
    private final int delay;
    private Timer timer;
    private int step;
    private boolean forward;

    public ComponentTransition(Component component) {
        this(component, 10, 25);
    }

    /** steps ticks, delay milliseconds apart. */
    public ComponentTransition(Component component, int steps, int delay) {
        this.component = component;
        this.steps = Math.max(1, steps);
        this.delay = delay;
    }

    public Component getComponent() {
        return component;
    }

    public java.awt.Container getContainer() {
        return (java.awt.Container) component;
    }

    /** True while the animation runs from 1 back to 0. */
    public boolean isReversed() {
        return !forward;
    }

    public boolean isEnabled() {
        return true;
    }

    protected void onStart() {
    }

    public void onStep(double progress) {
    }

    public void onFinish() {
    }

    public void animateOn() {
        start(true);
    }

    public void animateOff() {
        start(false);
    }

    private void start(boolean on) {
        stopAnimation();
        forward = on;
        step = 0;
        onStart();
        timer = new Timer(delay, e -> tick());
        timer.start();
    }

    private void tick() {
        step++;
        double f = Math.min(1.0, step / (double) steps);
        setFraction(forward ? f : 1.0 - f);
        if (step >= steps) {
            complete();
        }
    }

    public void stopAnimation() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    public void setFraction(double fraction) {
        onStep(fraction);
    }

    public void complete() {
        stopAnimation();
        onFinish();
    }
}
