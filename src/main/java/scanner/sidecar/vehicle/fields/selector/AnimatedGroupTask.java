/*
 * Drives a set of Animatable targets through one shared progress value, in either direction. The
 * SwitchableTask base decides the timing and calls onStart, onStep and onFinish. onStart and
 * onFinish pin the targets to the two ends of the range, swapped when the task runs reversed.
 * onStep forwards the current value to the targets and then calls the subclass hook onComplete.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;

import javax.swing.SwingUtilities;

import jutils.Logger;

import jutils.thread.SwitchableTask;

import trader.common.Colors;

public abstract class AnimatedGroupTask extends SwitchableTask {
    /**
     * Targets that are updated together; each update gives all of them the same progress.
     */
    private Animatable[] targets;

    @Override
    public boolean isReady() {
        if (SelectorItem.depth == 0) {
            if (Logger.isTranslucencyCheckNeeded()) {
                // When the check is required, the task runs only if the container's window
                // supports translucency; otherwise it is always ready.
                return Colors.canBeTranslucent(SwingUtilities.getWindowAncestor(this.getContainer()));
            }
        }

        return true;
    }

    public AnimatedGroupTask(Container container, Animatable[] targets) {
        super(container, 10, 25);
        this.targets = targets;
    }

    @Override
    public void onStart() {
        // A reversed task starts from 1.0 and ends at 0.0, so the same targets can animate open or
        // closed.
        double progress = this.isReversed() ? 1.0 : 0.0;
        Animatable[] all = this.targets;
        int count = all.length;

        for(int index = 0; index < count; ++index) {
            Animatable target = all[index];
            target.setProgress(progress);
            if (SelectorItem.depth != 0) {
                break;
            }
        }

    }

    @Override
    public void onFinish() {
        double progress = this.isReversed() ? 0.0 : 1.0;
        Animatable[] all = this.targets;
        int count = all.length;

        for(int index = 0; index < count; ++index) {
            Animatable target = all[index];
            target.setProgress(progress);
            if (SelectorItem.depth != 0) {
                break;
            }
        }

    }

    @Override
    public void onStep(double progress) {
        int depth = SelectorItem.depth;
        Animatable[] all = this.targets;
        int count = all.length;
        int index = 0;
        while (index < count) {
            Animatable target = all[index];
            target.setProgress(progress);
            ++index;
            if (depth != 0) {
                return;
            }
            if (depth != 0) {
                break;
            }
        }

        // Runs after every step, not only at the end, so subclasses refresh the view here on each
        // frame.
        this.onComplete();
    }

    public abstract void onComplete();
}
