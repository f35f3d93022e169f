/*
 * One tick of a color fade: makes the component opaque so its background shows, applies the color
 * for the current step, then advances the step.
 */
package feature.tape.ui;

class FadeStepTask implements Runnable {

    final ColorFadeAnimator animator;

    FadeStepTask(ColorFadeAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        ColorFadeAnimator.getComponent(animator).setOpaque(true);
        // Step indexes run 0 through 15; the check below stops the timer once the step reaches 16,
        // so the index stays inside the 16-color array.
        ColorFadeAnimator.getComponent(animator)
                .setBackground(ColorFadeAnimator.getFadeColors()[ColorFadeAnimator.getStep(animator)]);

        ColorFadeAnimator.getComponent(animator).repaint();

        // stop after the last fade step
        if (ColorFadeAnimator.incrementStep(animator) >= 16) {
            ColorFadeAnimator.getTimer(animator).stop();
        }

    }
}
