package feature.desktop;

import java.awt.Component;
import java.awt.Rectangle;

public class DesktopController {

	public void addFrame(DragFriendlyInternalFrame p0, Rectangle p1, boolean p2, boolean p3, boolean p4) {
	}

	public void clearDockTarget() {
	}

	public Rectangle findDockBounds(Rectangle p0) {
		return null;
	}

	public boolean isDragging() {
		return false;
	}

	public boolean isSuspended() {
		return false;
	}

	public static FrameLayer summaryOf(DesktopController p0) {
		return null;
	}
}
