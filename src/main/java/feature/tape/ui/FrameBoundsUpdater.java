/*
 * Runnable that passes a frame's start and target rectangles to the shared FrameAnimator, so the
 * frame's animation between them runs whenever the task is scheduled.
 */
package feature.tape.ui;

import java.awt.Frame;
import java.awt.Rectangle;

import jclient.AnimatedWindow;

import veldaren.plaf.FrameAnimator;

class FrameBoundsUpdater implements Runnable {
    
    final Rectangle bounds, newBounds;
    final Frame frame;
    
    FrameBoundsUpdater(final Rectangle r1, final Rectangle bounds, final Frame chartFrame) {
        this.bounds = r1;
        this.newBounds = bounds;
        frame = chartFrame;
    }

    @Override
    public void run() {
        // The frame must be an AnimatedWindow, or this cast throws ClassCastException.
        FrameAnimator.getInstance().animate(bounds, newBounds, (AnimatedWindow)frame);
    }
}
