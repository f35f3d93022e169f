/*
 * Fades a component's background from gray to white. Each start call builds an animator whose
 * repeating task, a FadeStepTask, sets one gradient color per tick through the static accessors
 * below and stops itself after the last color. A weak map from component to running task lets a
 * new fade on the same component stop the old one first.
 */
package feature.tape.ui;

import java.awt.Color;
import java.util.WeakHashMap;

import javax.swing.JComponent;

import jutils.health.HealthMonitor;

import obtator.jutils.thread.RepeatingTask;

/**
 * Does color fade animation of the specified component.
 * <p>
 * This class does not prevent garbage collection of the component.
 */
public class ColorFadeAnimator {

    private static final int FRAME_DELAY = 20;

    private static final int STEP_COUNT = 16;

    /**
     * Built once and shared by every animation; with STEP_COUNT 16 it holds 16 colors, gray first
     * and white last.
     */
    private static final Color[] FADE_COLORS =
            createGradient(Color.GRAY, Color.WHITE, STEP_COUNT);

    /**
     * Weak keys let a faded component be garbage collected; the value is the timer last started
     * for that component.
     */
    private static final WeakHashMap ACTIVE_ANIMATIONS = new WeakHashMap();

    private final JComponent component;
    private int step;
    private final RepeatingTask timer;

    private ColorFadeAnimator(JComponent component) {
        timer = RepeatingTask.create(0, FRAME_DELAY,
                new FadeStepTask(this));
        this.component = component;

        // stop an animation already running on the same component
        RepeatingTask oldTimer = (RepeatingTask) ACTIVE_ANIMATIONS
                .get(this.component);
        if (oldTimer != null) {
            oldTimer.stop();
        }
        ACTIVE_ANIMATIONS.put(this.component, timer);

        // Started only after the component field is assigned, because the step task reads it on
        // every tick.
        timer.start();
    }

    /**
     * starts animation of the specified component.
     */
    public static void start(final JComponent component) {
        // When the health check fails, no animator is created and the component is left untouched.
        if (HealthMonitor.isHealthy()) {
            new ColorFadeAnimator(component);
        }
    }

    private static Color[] createGradient(Color color1, Color color2, int steps) {
        if (steps < 3) {
            return new Color[] { color1, color2 };
        }

        // Each difference is divided as an int before being stored, so gray to white gives 127 /
        // 15 = 8 per step; the middle colors run 136, 144 and so on up to 240, and the last slot
        // is set to white exactly.
        float deltaBlue = (color2.getBlue() - color1.getBlue()) / (steps - 1);
        float deltaGreen = (color2.getGreen() - color1.getGreen()) / (steps - 1);
        float deltaRed = (color2.getRed() - color1.getRed()) / (steps - 1);
        float deltaAlpha = (color2.getAlpha() - color1.getAlpha()) / (steps - 1);

        Color[] colors = new Color[steps];
        colors[0] = color1;
        Color previous = color1;

        for (int i = 1; i < steps - 1; i++) {
            Color current = new Color(
                    (int) (previous.getRed() + deltaRed),
                    (int) (previous.getGreen() + deltaGreen),
                    (int) (previous.getBlue() + deltaBlue),
                    (int) (previous.getAlpha() + deltaAlpha));
            colors[i] = current;
            previous = current;
        }

        colors[steps - 1] = color2;
        return colors;
    }

    static JComponent getComponent(ColorFadeAnimator animator) {
        return animator.component;
    }

    static Color[] getFadeColors() {
        return FADE_COLORS;
    }

    static int getStep(ColorFadeAnimator animator) {
        return animator.step;
    }

    static int incrementStep(ColorFadeAnimator animator) {
        return ++animator.step;
    }

    static RepeatingTask getTimer(ColorFadeAnimator animator) {
        return animator.timer;
    }

}
