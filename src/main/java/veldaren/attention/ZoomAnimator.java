package veldaren.attention;

import feature.desktop.FrameTransitionCallback;
import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Moves a component from a start rectangle (screen coordinates) to its own bounds in steps, then runs the callback. */
public class ZoomAnimator {
	private static final int STEPS = 10;
	private static final int STEP_MILLIS = 15;

	public static void animate(JComponent p0, Rectangle p1, FrameTransitionCallback p2, boolean p3, boolean p4) {
		final Rectangle target = p0.getBounds();
		if (!p3 || p0.getParent() == null) {
			p2.run();
			return;
		}
		final Point from = p1.getLocation();
		SwingUtilities.convertPointFromScreen(from, p0.getParent());
		final Rectangle start = new Rectangle(from.x, from.y, p1.width, p1.height);
		final int[] step = { 0 };
		final Timer timer = new Timer(STEP_MILLIS, null);
		timer.addActionListener(e -> {
			step[0]++;
			double f = (double) step[0] / STEPS;
			p0.setBounds((int) (start.x + (target.x - start.x) * f), (int) (start.y + (target.y - start.y) * f),
					(int) (start.width + (target.width - start.width) * f), (int) (start.height + (target.height - start.height) * f));
			if (step[0] >= STEPS) {
				timer.stop();
				p2.run();
			}
		});
		timer.start();
	}
}
