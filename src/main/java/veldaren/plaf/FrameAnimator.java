package veldaren.plaf;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import jclient.AnimatedWindow;

/**
 * Moves a window from one set of bounds to another in a few steps on the event thread; the last
 * step puts it exactly at the new bounds.
 */
public class FrameAnimator {

	private static final FrameAnimator INSTANCE = new FrameAnimator();
	private static final int STEPS = 8;
	private static final int STEP_MILLIS = 20;

	public static FrameAnimator getInstance() {
		return INSTANCE;
	}

	public void animate(final Rectangle from, final Rectangle to, final AnimatedWindow window) {
		if (window == null || to == null)
			return;
		if (from == null || from.equals(to)) {
			window.setBounds(to);
			return;
		}
		final Timer timer = new Timer(STEP_MILLIS, null);
		timer.addActionListener(new ActionListener() {
			private int step;

			public void actionPerformed(ActionEvent e) {
				step++;
				window.setBounds(between(from, to, step, STEPS));
				if (step >= STEPS)
					timer.stop();
			}
		});
		timer.start();
	}

	/** The bounds at step of steps on the way from one to the other. */
	static Rectangle between(Rectangle from, Rectangle to, int step, int steps) {
		return new Rectangle(
				from.x + (to.x - from.x) * step / steps,
				from.y + (to.y - from.y) * step / steps,
				from.width + (to.width - from.width) * step / steps,
				from.height + (to.height - from.height) * step / steps);
	}
}
