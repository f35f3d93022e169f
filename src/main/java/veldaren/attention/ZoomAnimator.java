package veldaren.attention;

import feature.desktop.FrameTransitionCallback;
import java.awt.Rectangle;
import javax.swing.JComponent;

public class ZoomAnimator {

	public static void animate(JComponent p0, Rectangle p1, FrameTransitionCallback p2, boolean p3, boolean p4) {
	}
}
